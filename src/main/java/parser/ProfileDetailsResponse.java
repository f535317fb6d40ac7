/*
 * Holds one member's profile inside a nested ProfileDetails object: date of birth, name, community
 * fields, contact and residence. Many attributes come as an int id next to a text form, such as
 * SUBCASTEID with SUBCASTETXT, GOTHRAID with GOTHRA, and COUNTRY with COUNTRYTXT.
 */
package parser;

public final class ProfileDetailsResponse extends ApiResponse3 {

    public ProfileDetails PROFILEDET;

    public static final class ProfileDetails {

        /**
         * Date of birth is split into three ints, each 0 until set. Nothing here checks that they
         * form a real date, so a DOBMONTH of 13 is accepted.
         */
        public int DOBDAY;

        public int DOBMONTH;

        public int DOBYEAR;

        public String NAME;

        public String PASSWD1;

        public String CASTE_FREETEXT;

        public String SUBCASTEFREETXT;
        public String SUBCASTE;

        public String GOTHRAMFREETXT;

        public String DOSHAMTYPE;

        public String SAMECASTE;

        public String EMAIL;

        public String CITY;

        public String STATE;

        public int COUNTRY;

        public String GENDER;

        public int RELIGION;

        public int MARITAL_STATUS;

        public int NOOFCHILDREN;

        public String CHILDLIVINGWITHME;

        public int MOTHERTONGUE;

        public int REGRESIDENTSTATUS;

        public String COUNTRYTXT;

        public String SUBCASTETXT;

        public int SUBCASTEID;

        public String CASTETXT;

        public int CASTE_NORMAL;

        public String CASTENORMALTXT;

        public String GOTHRAMTXT;

        public int DOSHAM;

        public String GOTHRA;

        public int GOTHRAID;

        public int LANDINGPAGE;

        /**
         * M_COUNTRYCODE and COUNTRYCODE are separate ints. MOBILENO is a String, so any leading
         * zeros are kept as given.
         */
        public int M_COUNTRYCODE;

        public String MOBILENO;

        public int AGE;

        public int COUNTRYCODE;

        public int FRUADPHONE;

        public int RESIDINGSTATE;

        public int CITIZENSHIP;

        public String RESIDINGCITY;

        public int RESIDINGCITYID;

        public int BYWHOM;

        public String REGVAL;
    }
}
