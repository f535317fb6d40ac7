package parser;

import java.util.ArrayList;

/** The Discover home list: one section a row (TITLE, section code LABEL "0".."3", up to three profiles). */
public class SearchParser extends ApiResponse3 {
    /** The sections of the reply (discovermatches.php). */
    public ArrayList<DiscoverSection> DISCOVERLIST;

    public static class DiscoverSection {
        public String TITLE;
        public String LABEL;
        public ArrayList<DiscoverProfile> PROFILEDET = new ArrayList<>();
    }

    /** A profile thumbnail of a section: photo THUMBNAME ("" when none), NAME, MATRIID. */
    public static class DiscoverProfile {
        public String THUMBNAME;
        public String NAME;
        public String MATRIID;
    }
}
