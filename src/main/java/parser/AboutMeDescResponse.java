package parser;

/** The reply of the description fetch (editpproffetch, form 1): the member's own description under the heading it has. */
public class AboutMeDescResponse extends ApiResponse3 {
    public Description DESCRIPTION;

    public static class Description {
        public String IN_MY_OWN_WORDS;
        public String A_FEW_WORDS_ABOUT_HIM;
        public String A_FEW_WORDS_ABOUT_MY_SON;
        public String A_FEW_WORDS_ABOUT_MY_BROTHER;
        public String A_FEW_WORDS_ABOUT_HER;
        public String A_FEW_WORDS_ABOUT_MY_DAUGHTER;
        public String A_FEW_WORDS_ABOUT_MY_SISTER;
    }
}
