package request_type;

/**
 * Request values kept for the session and read when the next request is built.
 */
public class RequestState {
    public static String excludeOccupationIds = "";

    // editprof: partner preference values.
    /** The partner preference age / height last changed (read by the next match request). */
    public static int ppAge = 0;
    public static int ppHeightFrom = 0;
    public static int ppHeightTo = 0;

    // discover (contact filter): the city lookup (country type, chosen state ids joined by "~") and the
    // subcaste/gothra lookup (religion, castes having subcastes, mother tongues) of the next reference-data request.
    public static String cityLookupType = "";
    public static String cityLookupParam = "";
    public static java.util.ArrayList<Integer> cityLookupIds = new java.util.ArrayList<>();
    public static String religionParam = "";
    public static String casteHavingSubcasteParam = "";
    public static String motherTongueParam = "";
    public static java.util.ArrayList<Integer> motherTongueIds = new java.util.ArrayList<>();
    public static java.util.ArrayList<Integer> religionIds = new java.util.ArrayList<>();
    /** Forgets the request values kept for the session (logout). */
    public static void clearRequests() {
        excludeOccupationIds = "";
        ppAge = 0;
        ppHeightFrom = 0;
        ppHeightTo = 0;
    }
    /** Forgets the replies kept for the session (logout); none are kept in this build. */
    public static void clearResponses() {
    }
}
