package parser;

public final class ErrorMessageResponse extends ApiResponse3 {

    /**
     * These are two independent fields, and nothing here copies one into the other.
     */
    public String ERRMESSAGE;

    public String ERRMSG;
}
