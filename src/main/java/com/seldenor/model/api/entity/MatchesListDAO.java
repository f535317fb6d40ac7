package com.seldenor.model.api.entity;

/**
 * One entry of the matches list: its row kind (viewType, MatchesAdapter.VIEW_TYPE_*), the match
 * card's profile, or a title/header row's texts, and whether the similar-profiles strip shows under
 * the card.
 */
public class MatchesListDAO {
    public int viewType;
    public Profile profile;
    public String title;
    public String headerContent;
    public boolean showSimilarProfile;

    public MatchesListDAO() {
    }

    public MatchesListDAO(int viewType, Profile profile) {
        this.viewType = viewType;
        this.profile = profile;
    }

    /** The match card of a member, as the matches (node) service sends it. */
    public static class Profile {
        public String ID;
        public String NAME;
        public String AGE;
        public String HEIGHT;
        public String RELIGION;
        public String CASTE;
        public String EDUCATION;
        public String OCCUPATION;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String ACTIVITYDATE;
        public String ADDEDBADGECOUNT;
        public int PROFILEHIGHLIGHTTYPE;
        public String HOROPERCENT;
        public String HIGHLIGHTTYPE;
        public int NRITAG;
        public String MUTUAL;
        public String RECENTLYJOINED;
        public int PHOTOREQUESTSENT;
        public String PHOTOCOUNT;
        public String PHOTOAVAILABLE = "N";
        public String PHOTOPROTECTED = "N";
        public String PHOTOURL;
        public String ONLINESTATUS;
        public String PROFILESHORTLISTED = "N";
        public int CHATENABLEFLAG;
        /** What passed between the member and this profile (1 none yet, 2 interest sent, 3 received, 4 mail, 5 mail sent, 6 mail received). */
        public int EIPMDET;
        public int EIEXPFLAG;
        public String LIKELABEL;
    }
}
