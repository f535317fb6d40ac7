/*
 * Holds a member's religious and community details in ReligionDetails. A second object,
 * HiddenCriticalFields under CRITICALFIELDHIDDENDATA, carries caste, subcaste, gothram and
 * religion strings.
 */
package parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReligionInfoResponse extends ApiResponse3 {

    public ReligionDetails RELIGIONINFO;

    public HiddenCriticalFields CRITICALFIELDHIDDENDATA;

    public static final class ReligionDetails {
        public String RELIGION;

        public String MOTHERTONGUE;

        public String MANGLIKLABEL;

        public String SUDDHAJADHAGAM;

        public String ZODIACSIGN;

        public String CASTENOBAR;

        public String CASTE;

        public String CASTEOTHERS;

        public String SUBCASTE;

        public String GOTHRA;

        public String RAASI;

        public String STAR;

        /**
         * Subcaste and gothra each come as an id string plus a separate id value string.
         */
        public String SUBCASTEID;

        public String SUBCASTEIDVALUE;

        /**
         * Raasi data arrives in three forms: a map from a key to a list of strings, a map from a
         * key to one string, and a plain RAASIVALUE. Nothing here keeps them consistent.
         */
        public LinkedHashMap<String, ArrayList<String>> DOMAINRAASIDETAILS;

        public LinkedHashMap<String, String> DOMAINRAASIVALUE;

        public String GOTHRAID;

        public String GOTHRAIDVALUE;

        public String RAASIVALUE;

        public String DOSHAM;
    }

    public static final class HiddenCriticalFields {
        public String CASTE;

        public String SUBCASTE;

        public String GOTHRAM;

        public String RELIGION;
    }
}
