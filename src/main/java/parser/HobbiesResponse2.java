/*
 * Holds a member's hobby details in one nested HOBBIESINFO object, which stays null until
 * assigned.
 */
package parser;

public final class HobbiesResponse2 extends ApiResponse3 {
    public HobbiesDetails HOBBIESINFO;

    /**
     * Each of the nine categories has a ...SELECTED and a ...OTHERS String, giving eighteen fields
     * that all default to null.
     */
    public static final class HobbiesDetails {
        public String INTERESTSSELECTED;
        public String INTERESTSOTHERS;
        public String SPORTSSELECTED;
        public String SPORTSOTHERS;
        public String DRESSSTYLESELECTED;
        public String DRESSSTYLEOTHERS;
        public String MUSICSELECTED;
        public String MUSICOTHERS;
        public String MOVIESSELECTED;
        public String MOVIESOTHERS;
        public String BOOKSSELECTED;
        public String BOOKSOTHERS;
        public String FOODSELECTED;
        public String FOODOTHERS;
        public String HOBBIESSELECTED;
        public String HOBBIESOTHERS;
        public String LANGUAGESSELECTED;
        public String LANGUAGESOTHERS;
    }
}
