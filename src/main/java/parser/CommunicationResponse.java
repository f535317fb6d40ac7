/*
 * Holds the result of an action between members: message, title and error texts, an ActionItem,
 * member status, optional RatingDetails and one CommunicationRecord. The imported PRIMARYACTIONN
 * and SECONDARYACTIONN types appear at three levels: directly on this class, on
 * CommunicationRecord, and wrapped together in ActionPair.
 */
package parser;

import com.seldenor.model.api.entity.PRIMARYACTIONN;
import com.seldenor.model.api.entity.SECONDARYACTIONN;

public final class CommunicationResponse extends ApiResponse3 {

    public int UNBLOCK;

    public String TITLE;

    public String NOTE;

    public String MESSAGE;

    /**
     * ActionItem pairs an ID string with a display LABEL.
     */
    public ActionItem ACTION;

    public int MEMBERSTATUS;

    /**
     * Uses the same RatingDetails type that RatingBarResponse exposes.
     */
    public RatingDetails RATINGBARDET;

    /**
     * Despite its name, RECORDLIST holds one CommunicationRecord, not a list.
     */
    public CommunicationRecord RECORDLIST;

    public String MATRIID;

    public String NAME;

    public PRIMARYACTIONN LASTCOMMUNICATION;

    public int TOTALREQUESTSENT;

    public String OUTPUTMESSAGE;

    public String TCAPPLY;

    public String MSG;

    public String ERRORMSG;

    public String EXPINTID;

    public static final class ActionItem {
        public String ID;

        public String LABEL;
    }

    public static final class ActionPair {
        public PRIMARYACTIONN PRIMARYACTION;

        public SECONDARYACTIONN SECONDARYACTION;
    }

    /**
     * Counts and dates here are strings, except COMSTATUS and COMACTIONTYPE, which are ints that
     * read 0 until set.
     */
    public static final class CommunicationRecord {
        public ActionPair COMMUNICATIONACTION;

        public PRIMARYACTIONN PRIMARYACTION;

        public SECONDARYACTIONN SECONDARYACTION;

        public int COMSTATUS;

        public String COMACTIONHEADING;

        public String PENDINGCOUNT;

        public String COMACTIONTAG;

        public String COMACTIONCONTENT;

        public String PHONENO;

        public int COMACTIONTYPE;

        public String COMDATE;

        public String COMINFOID;

        public String COMID;
    }
}
