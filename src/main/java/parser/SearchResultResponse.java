/*
 * Holds a total count and a list of result items, each with two String fields, PPER and MatriId.
 */
package parser;

import java.util.ArrayList;

public final class SearchResultResponse extends ApiResponse3 {
    public int TOTAL_FOUND;
   public ArrayList<SearchResultItem> RESULT;

    public static final class SearchResultItem {
        public String PPER;
        public String MatriId;

    }
}
