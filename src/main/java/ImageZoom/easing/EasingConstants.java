package ImageZoom.easing;

/**
 * Registration and pick-list state kept for the session (the app's own, under this package).
 */
public class EasingConstants {
    /** The kind of list the pick-list screen shows for the registration form (3: caste). */
    public static int selectedType = 0;

    // regHome: the registration answers (page 1 and the location of page 2), read again when the
    // RegistrationFirst/Partial/Complete requests are built.
    public static int byWhom;
    public static String name;
    public static int age;
    public static int dobDay;
    public static int dobMonth;
    public static int dobYear;
    public static String gender;
    public static int religion;
    public static int motherTongue;
    public static int country;
    /** The caste picked (-1 none yet, 0 not specified). */
    public static int casteId = -1;
    public static String casteFreeText;
    public static int stateId;
    public static String stateFreeText;
    public static int mobileCountryCode;
    public static String mobileNo;
    public static String email;
    public static String password;
    public static int residentStatus;
    /** The campaign the app was installed from, sent as SOURCE. */
    public static String campaignType;
    /** Set (non-zero) when the server flags the mobile number as used by a fraudulent profile. */
    public static int fraudPhone;
    /** 1 when the new profile is on hold until the number is verified. */
    public static int profileOnHold;
    /** The mobile number being verified, shown on the verify screens. */
    public static String mobileNumber = "";
}
