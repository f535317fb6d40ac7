/*
 * Holds CURRENT_DATE as a long and a list of ProfileCard entries, reached through
 * YETTOBEVIEWED.YETTOBEVIEWED_IDS.
 */
package parser;

import java.util.ArrayList;

public final class YetToBeViewedResponse extends ApiResponse3 {

    public long CURRENT_DATE;

    public YetToBeViewedList YETTOBEVIEWED;

    public static final class YetToBeViewedList {
        public ArrayList<ProfileCard> YETTOBEVIEWED_IDS;
    }
}
