/*
 * Holds a total count and a list of similar profiles nested three levels deep, read as
 * r.PROFILEDET.SIMILARPROFILES.MATCHES. Any of these levels is null until it is set.
 */
package parser;

import java.util.ArrayList;

public final class SimilarProfilesResponse extends ApiResponse3 {

    public int TOTAL_FOUND;

    public SimilarProfilesHolder PROFILEDET;

    public static final class SimilarProfilesHolder {
        public SimilarProfileList SIMILARPROFILES;
    }

    public static final class SimilarProfileList {
        public ArrayList<SimilarProfile> MATCHES;
    }

    public static final class SimilarProfile {
        public String ONLINESTATUS;

        public String ID;

        public String PHOTOAVAILABLE;

        public String NAME;

        public String AGE;

        public String HEIGHT;

        public String RELIGION;

        public String CASTE;

        public String SUBCASTE;

        public String OCCUPATION;

        public String CITY;

        public String STATE;

        public String COUNTRY;

        public String LASTLOGIN;

        public String HOROSCOPEAVAILABLE;

        public String PHONEVERIFIED;

        public String STAR;

        /**
         * PHOTOURL is an array of strings here, unlike the single PHOTOURL string on ProfileCard.
         */
        public String[] PHOTOURL;

        public String AGEHEIGHT;

        public String EDUCATION;

        /**
         * INTERESETSENT is this type's only int field and reads 0 until set.
         */
        public int INTERESETSENT;
    }
}
