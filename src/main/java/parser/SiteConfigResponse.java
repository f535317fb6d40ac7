/*
 * Holds a list of site entries, each with an int id, a name, a url and two image links at fixed
 * sizes.
 */
package parser;

import java.util.ArrayList;

public final class SiteConfigResponse extends ApiResponse3 {

    public ArrayList<SiteEntry> site;

    public static final class SiteEntry {
        public int id;

        public String name;

        public String image672x240;

        public String url;

        public String image720x300;
    }
}
