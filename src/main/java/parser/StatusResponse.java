package parser;

/** The reply of a status update (hobbies popup, rating, daily swipe): the common head and the server's MESSAGE. */
public class StatusResponse extends ApiResponse3 {
    public String MESSAGE;
}
