/*
 * Holds a TOTALLIST int and WEDDINGRESULT, whose MAINLIST field is parameterised by String and
 * ArrayList<WeddingSection>. Each WeddingSection has a name, a sublist count as text and a list of
 * links, and each link has a description, a partner name and a URL.
 */
package parser;

import java.util.ArrayList;

public final class WeddingListResponse extends ApiResponse3 {

    public int TOTALLIST;

    public WeddingResultMap WEDDINGRESULT;

    public static final class WeddingResultMap extends androidx.collection.a<String, ArrayList<WeddingSection>> {

        public androidx.collection.a<String, ArrayList<WeddingSection>> MAINLIST;
    }

    public static final class WeddingSection {
        public String NAME;

        public String SUBLISTCOUNT;

        public ArrayList<WeddingItemLink> SUBLIST;
    }

    public static final class WeddingItemLink {
        public String DESC;

        public String PARTNERNAME;

        public String URL;
    }
}
