package parser;

import java.util.ArrayList;

/** A discover strip and its profiles (LABEL its section code: 0 location, 1 profession, 2 star, 3 education, 4 featured). */
public class DiscoverParser {
    public String TITLE;
    public String LABEL;
    public ArrayList<ProfileItem> PROFILES = new ArrayList<>();

    /** One profile of a discover strip. */
    public static class ProfileItem {
        public String MATRIID;
        public String NAME;
        public String AGE;
        public String CITY;
        public String THUMBNAME;
        public String PHOTOAVAILABLE;
    }
}
