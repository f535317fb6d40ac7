/*
 * Holds one profile as a row of a list. SearchResultParser, MemberAlsoViewedResponse and
 * ApiResponse4's similar-profiles strip all carry lists of it. Most fields are strings kept as the
 * server sends them. A few counters and codes, such as LASTCOMMUNICATION, PROFILESTATUS and
 * NRITAG, are ints.
 */
package parser;

import java.util.ArrayList;

/** One profile of a list (matches, search results, daily picks, similar and also-viewed strips). */
public class ProfileSummary {
    public String MATRIID;
    public String ID;
    public String NAME;
    public String THUMBNAME;
    /**
     * PHOTOURL has no initializer, unlike the list fields of the reply classes, so it stays null
     * until set.
     */
    public java.util.ArrayList<String> PHOTOURL;
    public String BLOCKED;
    public String PROFILESHORTLISTED;
    public String COMM_MSG;
    public String ACTION;
    public String NO_ACTION;
    public int LASTCOMMUNICATION;
    public int EIPMDET;
    public int INTERESETSENT;
    public String AGE;
    /** matches: "age, height" as the similar-profiles strip shows it. */
    public String AGEHEIGHT;
    public String HEIGHT;
    public String COUNTRY;
    public String STATE;
    public String CITY;
    public String EDUCATION;
    public String OCCUPATION;
    public String PHOTOAVAILABLE;
    public String PHOTOPROTECTED;
    public int PROFILESTATUS;
    public String RELIGION;
    public String CASTE;
    public String SUBCASTE;
    public String STAR;
    public String PHONEVERIFIED;
    public String ONLINESTATUS;
    public String LASTLOGIN;
    public String IDEALMATCH;
    public String HIGHLIGHTTYPE;
    public String LASTCOMMUNICATIONDATE;
    public String LASTCOMMUNICATIONID;
    public int PROFILEHIGHLIGHTTYPE;
    public String IGNORED;
    public int NRITAG;
    public int RANDOMDISCOVERID;
}
