package parser;

/**
 * The reply of the member-credentials request (1341): the member id and the password, the latter
 * encrypted as the phone details are (Config.getDecryptedPhoneDetails).
 */
public class UserCredentialsResponse extends ApiResponse3 {
    public String USERID;
    public String PASSWORD;
}
