/*
 * Holds the reply to accepting a message: the common head, an output message and a list of
 * communication records, each with a primary action and any secondary actions, both given as an ID
 * and a LABEL.
 */
package parser;

import java.util.ArrayList;

/** The answer to accepting a message: the communication records. */
public class PmAcceptParser extends ApiResponse3 {
    public String OUTPUTMESSAGE;
    /**
     * Starts as an empty list, not null, when the object is built.
     */
    public ArrayList<Record> RECORDLIST = new ArrayList<>();

    public static class Action {
        public String ID;
        public String LABEL;
    }

    public static class CommunicationAction {
        public Action PRIMARYACTION;
        public ArrayList<Action> SECONDARYACTION = new ArrayList<>();
    }

    public static class Record {
        public String COMACTIONHEADING;
        public String COMACTIONTAG;
        public String COMACTIONTYPE;
        public String COMDATE;
        public String PENDINGCOUNT;
        public CommunicationAction COMMUNICATIONACTION;
    }
}
