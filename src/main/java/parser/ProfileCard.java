/*
 * Holds one profile as shown on a card: identity, photo flags, personal and location details, and
 * labels and flags for actions and interest. YetToBeViewedResponse holds lists of these.
 */
package parser;

public final class ProfileCard extends ApiResponse3 {

    public String USERTAGTYPE;

    public String PHOTOPROTECTED;

    public String ID;

    public String NAME;

    public String PHOTOURL;

    /**
     * AGE is an int here, whereas SimilarProfile keeps AGE as a String.
     */
    public int AGE;

    public String HEIGHT;

    public String STAR;

    public String RELIGION;

    public String CASTE;

    public String SUBCASTE;

    public String ANNUALINCOME;

    public String EDUCATION;

    public String OCCUPATION;

    public String CITY;

    public String STATE;

    public String COUNTRY;

    public String PHOTOAVAILABLE;

    public String ONLINESTATUS;

    public String RECENTLYJOINED;

    public String MUTUAL;

    public String THUMBIMGL;

    public String PHONEVERIFIED;

    public String NRITAG;

    public String LASTLOGIN;

    public String ACTION;

    public int ACT;

    public String EILABEL;

    public int EIEXPFLAG;

    public String EIDONELABEL;

    public String HIGHLIGHTTYPE;

    public String PROFILESHORTLISTED;

    public int CHATENABLEFLAG;

    public String NO_ACTION;

    public String EXPRESS_SENMAIL_CHCEK;

    public int PHOTOCOUNT;

    public String ADDEDBADGECOUNT;

    /**
     * These four fields start as an empty string or 0 rather than null, so reading them needs no
     * null check unless they are later set to null.
     */
    public String LIKELABEL = "";

    public String EIPOPUPTITLE = "";

    public String EIPOPUPNOTE = "";

    public int liked = 0;
}
