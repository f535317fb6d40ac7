package parser;

import java.util.ArrayList;

/**
 * A page of the video call log: TOTALREC records in all, this page's in RECORDLIST; OUTPUTMESSAGE
 * is shown when there are none.
 */
public class CallHistoryResponse extends ApiResponse3 {
    public int TOTALREC;
    public String OUTPUTMESSAGE;
    public ArrayList<CallHistoryRecord> RECORDLIST = new ArrayList<>();

    /** One call: with whom (PROFILE), CALLSTATUS ("0" or empty: missed), when and what it was. */
    public static class CallHistoryRecord {
        public Profile PROFILE = new Profile();
        public String CALLSTATUS;
        public String CALLTIME;
        public String COMACTIONTAG = "";
    }

    public static class Profile {
        public String MATRIID;
        public String NAME;
        public String AGE;
        public String CITY;
        public String COUNTRY = "";
        public String THUMBNAME;
        public String PHOTOPROTECTED = "N";
        public String BLOCKED = "N";
        public String IGNORED = "N";
        public String LASTLOGIN;
        public String ONLINESTATUS;
    }
}
