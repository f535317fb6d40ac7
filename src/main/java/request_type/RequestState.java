package request_type;

/**
 * Request values kept for the session and read when the next request is built.
 */
public class RequestState {
    public static String excludeOccupationIds = "";
}
