package parser;

/**
 * The reply of the paid member's dashboard request (1259): how many phone numbers are left to
 * view ("left/total") and the membership's validity and renewal date.
 */
public class MemberDashboardResponse {
    public int RESPONSECODE;
    public int ERRORCODE;
    public MobileCount MOBILENOCNT;
    public MembershipDetails MEMBERSHIPDET;

    public static class MobileCount {
        public String COUNTLEFT;
    }

    public static class MembershipDetails {
        public String MEMBERSHIPVALIDITY;
        public String RENEWALDUEDATE;
        public String NOTECONTENT;
    }
}
