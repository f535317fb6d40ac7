/*
 * Carries bank transfer details as public fields on top of whatever ApiResponse3 declares: one
 * BankDetails object and a list of NeftBankEntry rows, each with an int bank id and text fields
 * for the account, IFSC code and branch link.
 */
package parser;

import java.io.Serializable;
import java.util.ArrayList;

public final class BankTransferResponse extends ApiResponse3 {

    public BankDetails ADCBDET;

    public ArrayList<NeftBankEntry> NEFTLIST;

    /**
     * Implements Serializable, unlike BankDetails, so a single entry can be written with Java
     * serialization on its own.
     */
    public static final class NeftBankEntry implements Serializable {

        public int BANKID;

        public String ACCOUNTNAME;

        public String BANKNAME;

        public String ACCOUNTNO;

        public String IFSCCODE;

        public String BRANCHLINK;
    }

    public static final class BankDetails {
        public String BANKNAME;

        public String BRANCH;

        public String TOLLFREENO;

        public String EMAIL;

        public String ACCOUNTNO;

        public String IBAN;

        public String SWIFTCODE;
    }
}
