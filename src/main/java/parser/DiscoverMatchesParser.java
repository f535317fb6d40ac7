package parser;

import java.util.ArrayList;

/** The discover strips of the profile view. */
public class DiscoverMatchesParser extends ApiResponse3 {
    public ArrayList<DiscoverParser.ProfileItem> DISCOVERLISTALL = new ArrayList<>();
}
