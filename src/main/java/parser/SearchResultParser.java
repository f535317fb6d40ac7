package parser;

import java.util.ArrayList;

/** A page of a profile list (matches, search) the profile view pages through. */
public class SearchResultParser extends ApiResponse3 {
    public int TOTALREC;
    public ArrayList<ProfileSummary> SEARCHRES = new ArrayList<>();
}
