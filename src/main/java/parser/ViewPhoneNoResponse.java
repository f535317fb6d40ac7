package parser;

/**
 * The reply of the view-phone-number request (1031): the member's contact details (each field
 * encrypted, see Config.getDecryptedPhoneDetails), the communication record after the view, and
 * on error 49 the message asking the viewer to complete a profile section.
 */
public class ViewPhoneNoResponse extends ApiResponse3 {
    public int MEMBERSTATUS;
    public int REDEEMFLAG;
    public PhoneDetails PHONEDET;
    public RecordList RECORDLIST;
    public ResponseMessage REPONSEMSG;

    public static class PhoneDetails {
        public String COUNTRYCODE;
        public String MOBILENO;
        public String PHONENO;
        public String CONTACTPERSON;
        public String RELATIONSHIP;
        public String TIMETOCALL;
        public String WHATSAPPCONTENT;
    }

    public static class RecordList {
        public String COMACTIONTAG;
        public int COMACTIONTYPE;
        public String COMACTIONHEADING;
        public String COMDATE;
        public String PENDINGCOUNT;
        public CommunicationAction COMMUNICATIONACTION;
    }

    public static class CommunicationAction {
        public Action PRIMARYACTION;
        public Action SECONDARYACTION;
    }

    public static class Action {
        public int ID;
        public String LABEL;
    }

    public static class ResponseMessage {
        public String TITLE;
        public String MSG;
        public String NOTE;
        public String TCAPPLY;
        public Action ACTION;
    }
}
