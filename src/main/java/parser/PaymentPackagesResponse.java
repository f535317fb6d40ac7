package parser;

import java.util.List;

/**
 * The reply of the payment-packages request (1111): the gateways open to the member (per card
 * type and scheme), the helpline, the member's contact for the payment form.
 */
public class PaymentPackagesResponse extends ApiResponse3 {
    public CitrusPayInfo CITRUSPAY;
    public HelpLine PAYMENTHELPLINE;
    public int REMOVALFLAG;
    public int RAZORPAYUPI;
    public String MOBILENO;
    public String EMAILID;
    /** The membership packages offered to the member (UpgradeMain). */
    public List<PackageInfo> PACKAGES;

    /** The card gateways' switches (1 = open). */
    public static class CitrusPayInfo {
        public int WAPREGIONALFLAG;
        /** Net-banking codes that are off, "~"-separated. */
        public String DISABLENETBANKINGLIST;
        public int CITRUSPAYGATEWAYSTATUS;
        public int CITRUSPAYDEBITCARDSTATUS;
        public int CITRUSPAYCREDITCARDSTATUS;
        public int CITRUSPAYNETBANKINGSTATUS;
        public int JUSPAYCREDITCARDSTATUS;
        public int JUSPAYDEBITCARDSTATUS;
        public List<CardList> CITRUSPAYCREDITCARDLIST;
        public List<CardList> CITRUSPAYDEBITCARDLIST;
    }

    /** Which card schemes a gateway takes (1 = taken). */
    public static class CardList {
        public int MASTERCARDSTATUS;
        public int VISACARDSTATUS;
        public int MASTEROCARDSTATUS;
        public int AMEXCARDSTATUS;
        public int DISCOVERCARDSTATUS;
    }

    /** One package: its id, page (1 three months, 2 six months, 3 till you marry, 4 personalised services), name, duration and price. */
    public static class PackageInfo {
        public int PACKAGEID;
        public int PACKAGETYPE;
        public String PACKAGENAME;
        public String PACKAGEDURATION;
        public int PACKAGEPRICE;
        public String WITHCURRENCY;
    }

    public static class HelpLine {
        public String PHONENO1;
    }
}
