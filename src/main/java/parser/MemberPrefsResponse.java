package parser;

/** The member's partner preferences (the MEMBERPREF block of the back end's reply). */
public class MemberPrefsResponse extends ApiResponse3 {
    public AppConfig.MemberPreferences MEMBERPREF;
}
