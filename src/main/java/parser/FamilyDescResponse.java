package parser;

/** The reply of the family description fetch (editpproffetch, form 7). */
public class FamilyDescResponse extends ApiResponse3 {
    public FamilyDesc FAMILYDESC;

    public static class FamilyDesc {
        public String ABOUT_MY_FAMILY;
        public String ABOUT_HER_FAMILY;
        public String ABOUT_OUR_FAMILY;
        public String ABOUT_HIS_FAMILY;
    }
}
