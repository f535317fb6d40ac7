package parser;

/**
 * The reply of the UPI order request (service 1383): the gateway (PAYMODE "PAYU", else Razorpay),
 * Razorpay's order fields, PayU's payment fields with their HASH, and the standing instruction
 * (SI "1" with SI_DETAILS) of a recurring offer.
 */
public class UpiOrderResponse extends ApiResponse3 {
    public String ERRMESSAGE;
    public String PAYMODE;
    // Razorpay
    public String TXN_AMOUNT;
    public String CURRENCY;
    public String ORDER_ID;
    public String CUST_ID;
    // PayU
    public String TXNID;
    public String MERCHANT_ID;
    public String PRODUCTINFO;
    public String FIRSTNAME;
    public String EMAIL;
    public String AMOUNT;
    public String SURL;
    public String FURL;
    public String PHONE;
    public String HASH;
    public String BANKCODE;
    public String SI;
    public SiDetails SI_DETAILS;

    public static class SiDetails {
        public String BILLINGAMOUNT;
        public String BILLINGCURRENCY;
        public String BILLINGCYCLE;
        public String PAYMENTSTARTDATE;
        public String PAYMENTENDDATE;
        public String BILLINGINTERVAL;
    }
}
