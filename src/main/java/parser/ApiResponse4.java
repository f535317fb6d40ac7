package parser;

/**
 * The reply of the member actions (logout, shortlist, block …): the common head and the server's
 * MESSAGE.
 */
public class ApiResponse4 extends ApiResponse3 {
    public String MESSAGE;
    /** The member's account status when it changed (3: e-mail bounced). */
    public int MEMBERSTATUS;
    /** viewProfile: the relationship-manager call-back answer (invite and privilege details). */
    public String INVITEINFO;
    public String PRIVILEGEINFO;
    /** trust: a file listed by the PDF picker (name and absolute path). */
    public String FILENAME;
    public String FILEPATH;
    /** matches: the members like the one just sent an interest (the card's similar-profiles strip). */
    public java.util.ArrayList<ProfileSummary> SIMILARPROFILES;
    /** contactfilters: the subcaste the member's contact filter keeps. */
    public String SUBCASTE;
}
