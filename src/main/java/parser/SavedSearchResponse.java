/*
 * Holds a member's saved searches: SAVEDSEARCH wraps a COUNT and a list of SavedSearchCriteria,
 * each listing one search's filters. The age and height pairs are ints, while the income bounds
 * and most multi-value filters are strings.
 */
package parser;

import java.util.ArrayList;

public final class SavedSearchResponse extends ApiResponse3 {

    public SavedSearchList SAVEDSEARCH;

    public static final class SavedSearchList {
        /**
         * COUNT is stored separately from ITEMS and reads 0 until set; nothing here derives it
         * from the list size.
         */
        public int COUNT;

        public ArrayList<SavedSearchCriteria> ITEMS;
    }

    public static final class SavedSearchCriteria {

        public int SEARCHID;

        public String PREMIUM;

        public String SEARCHNAME;

        public String SEARCHTYPE;

        public String CASTE;

        public String SUBCASTEID;

        public String SUBCASTEVALUES;

        public String EDUCATION;

        public String EDUCATIONID;

        public String MOTHERTONGUE;

        public String GENDER;

        public String MARITALSTATUS;

        public String HAVECHILDREN;

        /**
         * STAGE with ENDAGE and STHEIGHT with ENDHEIGHT are int pairs, each 0 until set. Nothing
         * here checks the order within a pair.
         */
        public int STAGE;

        public int ENDAGE;

        public int STHEIGHT;

        public int ENDHEIGHT;

        public String COUNTRY;

        public String RESIDENTSTATUS;

        public String RESIDINGDISTRICT;

        public String EMPLOYIN;

        public String RESIDINGINDIA;

        public String RESIDINGUSA;

        public String CITYVALUES;

        public String GOTHRAID;

        public String GOTHRAVALUES;

        public String GOTHRA;

        public String STAR;

        /**
         * The income bounds are strings, unlike the int age and height pairs.
         */
        public String STANNUALINCOME;

        public String ENDANNUALINCOME;

        public String OCCUPATIONSELECTED;

        public String SUDDHAJADHAGAM;

        public String MANGLIK;

        public String PROFCRETEBY;

        public String ANCESTRALSTATE;

        public String PHOTOOPT;

        public String HOROSCOPEOPT;

        public String CONTACTOPT;

        public String PHYSICALSTATUS;

        public String DRINKING;

        public String SMOKING;

        public String EATINGHABITS;

        /**
         * Option flags such as SHORTLISTOPT, VIEWOPT and IGNOREOPT are strings, not booleans.
         */
        public String SHORTLISTOPT;

        public String VIEWOPT;

        public String IGNOREOPT;

        public String MATRIID;
    }
}
