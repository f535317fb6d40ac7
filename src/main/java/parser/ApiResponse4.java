package parser;

/**
 * The reply of the member actions (logout, shortlist, block …): the common head and the server's
 * MESSAGE.
 */
public class ApiResponse4 extends ApiResponse3 {
    public String MESSAGE;
}
