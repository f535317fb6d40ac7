package request_type;

/**
 * The member id that the password and OTP requests of the session are sent for.
 */
public class MemberRequestState {
    public static String memberId;
    public static String matriId;
}
