package parser;

/** A reply with its head, ERRORCODE and the server's MESSAGE (promotion removal, auto-renewal). */
public class ApiResponse2 extends ApiResponse3 {
    public int ERRORCODE;
    public String MESSAGE;
}
