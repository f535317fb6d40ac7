package parser;

import java.util.ArrayList;

/** Profiles that members who viewed this one also viewed. */
public class MemberAlsoViewedResponse extends ApiResponse3 {
    public PROFILES PROFILES;

    public static class PROFILES {
        public WHOVIEWEDALSOVIEWED WHOVIEWEDALSOVIEWED;
    }

    public static class WHOVIEWEDALSOVIEWED {
        public ArrayList<ProfileSummary> MATCHES = new ArrayList<>();
    }
}
