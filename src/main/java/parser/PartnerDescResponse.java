package parser;

/** The reply of the partner description fetch (editpproffetch, form 12). */
public class PartnerDescResponse extends ApiResponse3 {
    public PartnerDesc PARTNERDESC;

    public static class PartnerDesc {
        public String WHAT_WE_ARE_LOOKING_FOR;
        public String WHAT_I_AM_LOOKING_FOR;
    }
}
