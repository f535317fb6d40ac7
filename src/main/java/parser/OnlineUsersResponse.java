package parser;

import java.util.ArrayList;

/**
 * The online buddy list (appbuddylistsphinx_sub): BUDDY_COUNT members in all, one page in
 * BUDDY_LISTS, and the filter chips (LABEL, page size LIMIT) in FILTERS.
 */
public class OnlineUsersResponse extends ApiResponse3 {
    public int BUDDY_COUNT;
    public String ERRMSG;
    public ArrayList<Filter2> FILTERS = new ArrayList<>();
    public ArrayList<Buddy> BUDDY_LISTS = new ArrayList<>();

    public static class Filter2 {
        public String LABEL;
        public String LIMIT;
    }

    /** One member: id, name N, photo AL, basic details BASICVIEW, online status S. */
    public static class Buddy {
        public String ID;
        public String N;
        public String AL;
        public String BASICVIEW;
        public String S;
    }
}
