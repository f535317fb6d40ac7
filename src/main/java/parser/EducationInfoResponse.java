/*
 * Holds a member's education, occupation and income in one nested EducationDetails object, with
 * every value stored as a string.
 */
package parser;

public final class EducationInfoResponse extends ApiResponse3 {

    public EducationDetails EDUCATIONINFO;

    public static final class EducationDetails {
        public String HIGHESTEDUCATION;

        public String ADDITIONALDEGREE;

        public String INSTITUTIONNAME;

        public String INSTITUTEFBVALID;

        public String INSTITUTIONID;

        public String ADDONDGEFLAG;

        public String EDUCATIONADDON;

        public String EDUCATION;

        public String EDUCATIONID;

        public String OCCUPATION;

        public String OCCUPATIONCATEGORY;

        public String OCCUPATIONSELECTED;

        public String ORGANISATIONID;

        public String ORGANISATIONNAME;

        public String INCOMETYPE;

        /**
         * Income arrives as several separate strings: ANNUALINCOME, an INR form, a currency value
         * and a currency code. Nothing here converts between them or checks that they agree.
         */
        public String ANNUALINCOME;

        public String ANNUALINCOMEININR;

        public String INCOMECURRENCYVALUE;

        public String INCOMECURRENCY;
    }
}
