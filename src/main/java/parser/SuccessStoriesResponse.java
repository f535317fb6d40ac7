/*
 * Holds a banner String and a list of success stories, each with names, photo, description, id and
 * posting time as Strings.
 */
package parser;

import java.util.ArrayList;

public final class SuccessStoriesResponse extends ApiResponse3 {
    public String SUCCESSSTORYBANNER;
    public ArrayList<SuccessStory> SUCCESSSTORIES;

    public static final class SuccessStory {
        public String BRIDENAME;
        public String PHOTO;
        public String GROOMNAME;
        public String DESCRIPTION;
        public String ID;
        public String TIMEPOSTED;

    }
}
