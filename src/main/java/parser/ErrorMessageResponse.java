package parser;

public final class ErrorMessageResponse extends ApiResponse3 {

    /**
     * These are two independent fields, and nothing here copies one into the other.
     */
    public String ERRMESSAGE;

    public String ERRMSG;
    /** editprof (resend PIN reply): the member's verification state, when the server sends one. */
    public String FMSVERIFY;
    public int VERIFY_IDENTITYBADGE_ATTEMPTS;
    public int VERIFY_SELFIE_ATTEMPTS;
    public String CUSTOMERCARE_MOBILE;
}
