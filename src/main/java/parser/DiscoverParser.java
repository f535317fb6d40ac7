package parser;

import java.util.ArrayList;

/** A discover strip and its profiles. */
public class DiscoverParser {
    public String TITLE;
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
