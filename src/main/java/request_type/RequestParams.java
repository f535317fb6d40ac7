package request_type;

/**
 * The payment flow's shared settings, filled from the payment-packages reply (1111) and the
 * payment screens: the member's country, the chosen package, the gateways' flags.
 */
public final class RequestParams {
    /** The member's country code ("IN" when unknown). */
    public static String countryCode = "IN";
    /** The package being paid for. */
    public static int packageId = 0;
    /** 1 = doorstep payment opens in a web page (the regional web flow). */
    public static int wapRegionalFlag = 0;
    /** The payment helpline number to show. */
    public static String helplinePhone = "";
    /** Whether UPI payment goes through the UPI gateway (1) or not. */
    public static int razorpayUpi = 0;
    /** The payment mode chosen (1 = UPI). */
    public static int mode = 0;
    /** 1 while a payment's outcome is pending. */
    public static int pendingFlag = 0;
    /** The chat-support tag and priority given on a failed payment. */
    public static String gamoogaTag = "";
    public static String gamoogaPriority = "";
}
