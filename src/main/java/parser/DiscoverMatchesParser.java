package parser;

import java.util.ArrayList;

/** The discover strips of the profile view: each discover section with all its members. */
public class DiscoverMatchesParser extends ApiResponse3 {
    public ArrayList<DiscoverParser> DISCOVERLISTALL = new ArrayList<>();
}
