package parser;

public final class SessionInfo extends ApiResponse3 {

    public String TOKENID;

    public String RT;

    public String SESSIONID;

    public String MATRIID;

    public String ENCID;

    public String AT;

    /**
     * Starts as the string "0", not null, when never assigned.
     */
    public String ATEXPIREIN = "0";

    public String MESSAGE;

    public String WEBVIEWBASEURL;
    /** Set when the new member must pass the face/identity check (FMS), with its attempts and helpline. */
    public String FMSVERIFY;
    public int VERIFY_IDENTITYBADGE_ATTEMPTS;
    public int VERIFY_SELFIE_ATTEMPTS;
    public String CUSTOMERCARE_MOBILE;
}
