/*
 * Holds a large set of flags, URLs, timers and member values as public fields on top of
 * ApiResponse3, with no logic of its own. Nested static classes group related blocks, such as
 * payment offers, member statistics, partner preferences, trust badges and profile lists, and
 * top-level fields point to them. Nothing in these classes writes a field after construction. So
 * any field without an initializer stays null or zero until outside code assigns it, and every
 * nested object must be null-checked before use. A few fields carry defaults, and two nested types
 * are maps that also hold a second map field.
 */
package parser;

import androidx.collection.ArrayMap;

import java.io.Serializable;
import java.util.ArrayList;

public final class AppConfig extends ApiResponse3 {
    /**
     * Flags here mix types: CALLENABLED is a String while CHATENABLE and DEBUG are ints, so each
     * must be compared using its own type.
     */
    public String CALLENABLED;
    public int MEMBERSTATUS;
    /**
     * Kept as a float, so a value written 2.10 reads back equal to 2.1; VERSIONDET holds separate
     * integer version numbers.
     */
    public float APPVERSION;
    public String MESSAGE;
    public int INAPPNOTIFICATIONFLAG;
    public int DEBUG;
    /**
     * ERRORMSG and ERRMSG are two separate fields; a value set on one is not seen through the
     * other.
     */
    public String ERRORMSG;
    public String ERRMSG;
    /**
     * Starts as an empty String, so reading it gives "" rather than null until something assigns
     * it.
     */
    public String FESTIVALCONENT_DASHBOARD = "";
    public String EXPIRYDATE;
    public String ENABLEHTTPS;
    public int CHATENABLE;
    public String EXPLOREBM;
    public String EPRPAYMENTURL;
    /**
     * NODECALL and GRAPHQLFLAG are set to 0 explicitly, the same value Java gives an unset int.
     */
    public int NODECALL = 0;
    public int GRAPHQLFLAG = 0;
    public String GMTRACKURL;
    public int LLTIMESTAMP;
    public int ENABLEGAMOOGA;
    public String CBSURL;
    public String CBSMATCHINGCOUNT;
    public String CBSTHUMBURL;
    public String CBSDOMAIN;
    public String APPDEFAULT;
    public String GAMOOGAURL;
    public String GAMOOGACDNURL;
    public String ADDPHOTOTOVIEWPHOTO;
    public String ADDPHOTOIMAGEFEMALESAFETY;
    public String FEMALESAFETYMEMBERDET;
    public String SAFETYCOMURL;
    public String SECURECONNECTFEMALEURL;
    public int UPDATEACTIVITYTIMER;
    /**
     * GAMOOGATIMER and GAMOOGATIMERT2 are longs, unlike int timers such as UPDATEACTIVITYTIMER, so
     * they hold values beyond Integer.MAX_VALUE that an int copy would lose.
     */
    public long GAMOOGATIMER;
    public long GAMOOGATIMERT2;
    public int GAMOOGA_TIMER_FLAG_ENABLE;
    public int AUTO_START_ENABLE;
    public String CHATBOTURL;
    public String CHATBOTPARAMS;
    public String CHATURL;
    public int RESTIMEOUT;
    public String GOTHRAID;
    public String RESETTYPE;
    public int STPMILLISECOND;
    public String MOTHERTONGUE;
    public String CASTE;
    public String CITY_ID;
    public String COUNTRY_ID;
    public String STATE_ID;
    public String INAPP_UPDATE;
    public int PMONECLICK;
    public int RETRORETRYATTEMPT;
    public int VALIDDAYS;
    public String ENABLEREWARDS;
    public int IMAGERESOLUTION;
    public String DYNAMICLANDINGPAGE;
    public int SEGMENTPROMO;
    public int SEGMENTVPSWIPECOUNT;
    public String SEGMENTVPURL;
    public String PPAWARENESSBANNER;
    public int PROFILECREATEDFOR;
    public int AUTORENEWALSTATUS;
    public int MUTUALMATCHTAB;
    /**
     * Points to an IntermediateLink block; it is null until assigned, so check it before reading
     * LANDING, MODULE, URL or PROMOTYPE.
     */
    public AppConfig.IntermediateLink APP_INTERMEDIATE;
    public int WHOVIEWEDALSOVIEWEDFLAG;
    public int WEDDINGPARTNERFLAG;
    public int SEARCHFORMCASTEFIELD;
    public int DAYSOFREGISTRATION;
    public String DSSIMAGE;
    public String DSSSRC;
    public int DSSLANDING;
    public int DETECTFACE;
    public int SEGMENTVALUE;
    /**
     * Nested blocks from here on (MAXPACKAGEOFFER, VERSIONDET, TRUSTBADGE and the rest) have no
     * initializer and are null until assigned.
     */
    public MaxPackageOffer MAXPACKAGEOFFER;
    public VersionDetails VERSIONDET;
    public TrustBadge TRUSTBADGE;
    public String IDENTITYBANNERIMG;
    public AssistBanner ASSISTBANNER;
    public int FAILURECOUNT = 0;
    public FreeMemberExpiredContent FREE_MEMBER_EXPIRED_CONTENT;
    /**
     * Starts as an empty String instead of null.
     */
    public String SURVEYURL= "";
    public int SURVEYCOUNT;
    public int TOTALRESULTS;
    public String VIEWPROFILE_BTM_TXT;
    /**
     * A ProfileIds map; see that class for how its own entries differ from its PROFILEID field.
     */
    public ProfileIds PROFILEIDS;
    /**
     * Unlike the other fields its name is mixed case. The FRESHCHATFLAG default of 1 exists only
     * once a FlagInfo instance is assigned here, since this field itself starts null.
     */
    public FlagInfo FlagInfoDet;
    public String ENABLESEGMENT;
    public String ENABLESEGMENTURL;
    public String SEGMENTPROMOURL;
    public String ENABLEDASHBOARD;
    public int MAILTOMESSAGE;
    public String SEGMENTBGCOLOR;
    public String PIINFO;
    public String PINNO;
    public String ERRORREPORTING;
    public int HOROSCOPELIMIT;
    public int HOROSCOPEEMPTY;
    public String COUNTRYCODE;
    public MemberStats MEMBERSTATS;
    /**
     * Typed as Helpline, which carries the helpline number Strings.
     */
    public Helpline PHONNO;
    public int PHOTOBLURFLAG;
    public String NRIPAYMODEFLAG;
    public int NOTTRACKING;
    public String GTRACKFLAG;
    public int LISTVIEWLIMIT;
    public String PAGETYPE;
    public String CASTECLUSTERURL;
    public String RESTRICTIONCREATEDDAYS;
    /**
     * Payment offer block; it nests ADDON and WVMPADDON package objects, each also null until
     * assigned.
     */
    public PaymentOffer PAYMENTOFFER;
    public int DNDENABLED;
    public String REWARDPOINTS;
    public String REWARDUSERTYPE;
    public String MEMBERTYPE;
    public String MOBILENO;
    public String PASSWORD;
    public String MEMBERLOCATION;
    public String MEMBEREMAIL;
    public String GENDER;
    public String ENCID;
    public String TOKENID;
    public String MATRIID;
    /**
     * Same map-plus-field shape as PROFILEIDS, with its extra map named PROFILE.
     */
    public SearchResults SEARCHRES;
    public int DYNAMICARRAYFLAG;
    public String MEMBERSHIPNAME;
    /**
     * MEMBERSTATSPHOTO and MEMBERSTATS are separate objects, each with its own PHOTOAVAILABLE
     * String, so the two can hold different values or one can be null.
     */
    public MemberPhotoStats MEMBERSTATSPHOTO;
    public String NTRACKTYPE;
    public String NTRACKURL;
    public String GSTCONTENT;
    public MemberPreferences MEMBERPREF;
    public int MULTIPLEPHOTODEL;
    public WebViewConfig WEBVIEW;
    public String WCVMFILTER;
    public int OCCUPATIONSTRICTFILTER;
    public int MENU_VIEWED_ENABLED_FLAG = 0;
    /**
     * Defaults to 60 when nothing overwrites it; the number carries no unit in this class.
     */
    public int RETROAPITimer = 60;
    public String IDENTITYBADGEAVAILTIME;
    /**
     * A long, like the GAMOOGA timers.
     */
    public long HCLCTIMER;
    /**
     * Defaults to the String "3", so comparisons must be against the text "3", not the int 3.
     */
    public String WEBRTCFLAG="3";
    public String SENDMAILTEMPLATE;
    public int MOBILENOCONFIRMFLAG;
    public String RETAILBANNERIMG;
    public String LISTVIEWSENDINTEREST;
    public int NUMBEROFPAYMENTS;
    public int SORTVAL;
    public String EDITPPFLAG;
    public String DISPLAYDISCOVER;
    public String ACCEPTMATCHFLAG;
    public int PROFILECOMPVAL;
    public int PREMMATCNT;
    public String PKGBENIFIT;
    public String PKGBENIFITIMG;
    public String PKGBENIFITTITLE;
    public String ENABLEDISCOVER;
    public int SEARCHTRACKINGLOG;


    /**
     * Holds one int flag, FRESHCHATFLAG, which starts at 1 rather than 0, so a new instance reads
     * 1 until assigned otherwise.
     */
    public static final class FlagInfo implements Serializable {
        public int FRESHCHATFLAG = 1;

        public FlagInfo() {
        }
    }

    /**
     * Holds three Strings for the assist banner, all null until assigned.
     */
    public static final class AssistBanner {
        public String ASSISTEDCONTACTNO;
        public String DASHBOARDASSISTIMG;
        public String ASSISTUSERTYPE;
        public AssistBanner() {
        }
    }

    /**
     * Seven String fields split around the constructor; the split has no effect, and all seven
     * start null.
     */
    public static final class TrustBadge {
        public String IDENTITYBADGE;
        public String EDUCATIONBADGE;
        public String PHOTOBADGE;
        public String TRUSTBADGEDOORSTEPIMG;
        public String SALARYBADGE;

        public TrustBadge() {
        }

        public String TRUSTBADGEVERIFIED;
        public String TRUSTBADGEFLAG;
    }

    /**
     * Is itself an ArrayMap from String keys to lists of ProfileDetails, and also carries a
     * separate PROFILEID map of the same type. Entries put into this object are not in PROFILEID
     * and the reverse holds too; PROFILEID is null until assigned.
     */
    public static final class ProfileIds extends ArrayMap<String, ArrayList<AppConfig.ProfileDetails>> {
        private static final long serialVersionUID = 1L;
        public ArrayMap<String, ArrayList<AppConfig.ProfileDetails>> PROFILEID;
        public ProfileIds() {
        }
    }

    /**
     * Implements Serializable, as do its nested InterestCount and Shortlist types, so every field
     * it holds is a String, an int or a serializable object.
     */
    public static final class MemberStats implements Serializable {
        public String HOBBIESINTERESTAVAILABLE;
        public String PARTNERPREFSET;
        public String PHOTOAVAILABLE;
        public String PHOTODOMAIN;
        public String PHOTOTHUMB;
        public int NOOFPHOTOS;
        public InterestCount COUNTDET;
        public Shortlist SHORTLIST;
        public int RENEWAL_TAG;
        public MemberStats() {
        }
    }

    /**
     * Holds two String photo flags, independent of the PHOTOAVAILABLE in MemberStats.
     */
    public static final class MemberPhotoStats implements Serializable {
        public String PHOTOAVAILABLE;
        public String PHOTOPROTECTED;
        public MemberPhotoStats() {
        }
    }

    /**
     * Wraps one int count; java.io.Serializable written in full is the same interface as the
     * imported Serializable.
     */
    public static final class Shortlist implements java.io.Serializable {
        public int SHORTLISTCNT;
        public Shortlist() {
        }
    }

    /**
     * Three int counters, each 0 until assigned.
     */
    public static final class InterestCount implements Serializable {
        public int NEW;
        public int ACCEPTED;
        public int REPLIED;
        public InterestCount() {
        }
    }

    /**
     * Holds one profile's details. Most values are Strings, but AGE, LASTLOGIN, HOROSCOPEAVAILABLE
     * and a few flags are ints and ANNUALINCOME is a long, so reading code must match each type.
     */
    public static final class ProfileDetails {
        public String MEMNAME;
        public String TIMECREATED;
        public String PCSSCORE;
        public String MATRIID;
        public String ANCESTRALORIGIN;
        public String OCCUPATIONID;
        public int HOTLINEFLAG;
        public String WEDDINGPARTNER;
        public String EDUCATION;
        public String CONFIRMEI;
        public String INSTITUTIONID;
        public String INSTITUTIONNAME;
        public String STAR;
        public String RELIGIONID;
        public String COUNTRYKEY;
        public int PHONEVERIFY;
        public String MOTHEROCCUPATION;
        public String BAJAJFINSERV;
        public String STARPREF;
        public String COUNTRYSELECTED;
        public String DRINKINGHABIT;
        public String ORGANISATIONNAME;
        public String HEIGHT;
        public String EATINGHABIT;
        public String BYWHOM;
        public String ABOUTYOURFAMILY;
        public String STATEKEY;
        public int CBSSTATUS;
        public String OCCUPATIONDETAILS;
        public String FATHEROCCUPATION;
        public String CASTE;
        public String SECPHONEAVAILABLE;
        public String PHONEPROTECTED;
        public String RAASI;
        public int CBSPOPUPTIMEDIFF;
        public long ANNUALINCOME;
        /**
         * A list of Strings, null until assigned, unlike the single-String fields around it.
         */
        public ArrayList<String> MOTHERTONGUEMAPPING;
        public String RELIGION;
        public String EDUCATIONDETAILS;
        public int AGE;
        public String ORGANISATIONID;
        public String SMOKINGHABIT;
        public String OCCUPATION;
        public String DOMAIN;
        public String PPSTATUS;
        public String PROFILEVALIDATED;
        public String MEMTYPE;
        public String RESIDINGSTATE;
        public String AADHARVERIFI;
        public String RESIDINGCITYKEY;
        public String SIBLINGS;
        public String CITY;
        public String CITYKEY;
        public int LASTLOGIN;
        public int HOROSCOPEAVAILABLE;
        public String MHASHID;
        public ProfileDetails() {
        }
    }

    /**
     * Same shape as ProfileIds: a String-to-ProfileDetails-list map that also holds a separate
     * PROFILE map, null until assigned. Unlike ProfileIds it implements Serializable.
     */
    public static final class SearchResults extends ArrayMap<String, ArrayList<AppConfig.ProfileDetails>> implements Serializable {
        public ArrayMap<String, ArrayList<AppConfig.ProfileDetails>> PROFILE;
        public SearchResults() {
        }
    }

    /**
     * Five String fields for helpline numbers and images, all null until assigned.
     */
    public static final class Helpline implements Serializable {
        public String PAIDHELPLINE;
        public String PAIDHELPLINEIMG;
        public String HELPLINEPAYMENT;
        public String HELPLINE;
        public String WHATSAPPNO;

        public Helpline() {
        }
    }

    /**
     * Holds payment offer content. PACKAGEID, PRODUCTID and a few flags are ints,
     * PAYMENTMILLISECONDS is a long, and the rest are Strings or the two addon objects.
     */
    public static final class PaymentOffer implements Serializable {
        public PackageAddon ADDON;
        public int PACKAGEID;
        public String MEMPAYMENTBGCOLOR;
        public String MEMPACKAGEHEADING;
        public String PAYMENTEXPIRYBANNER;
        public String PAYMENTEXPIRY12BANNER;
        public String PACKAGEVALUE;
        public String PACKAGEHEADING;
        public String MEMPACKAGEICON;
        public String MEMPACKAGEOFFER;
        public String PACKAGEOFFER;
        public String COMPAIGNBANNERCLICK;
        public String PACKAGEICON;
        public String MEMPAYMENTTEXTCOLOR;
        public String PAYMENTBUTTONLABEL;
        public String PACKAGEDURATION;
        public int FAILUREFLAG;
        public String PACKAGEPRICE;
        public int PRODUCTID;
        public String PAYMENTTEXTCOLOR;
        public String PACKAGENAME;
        public String PAYMENTPROMOCONTENT2;
        public String PAYMENTPROMOCONTENT1;
        public String PAYMENTPROMOIMG;
        public String COMPAIGNBANNER;
        public int ELITEPROMOENABLE;
        public String RENEWALCONTENT1;
        public String RENEWALCONTENT2;
        public int PAYMENTPROMOTYPE;
        public String PAYMENTPROMOCONTENT;
        public String PAYMENTBGCOLOR;
        public String PAYMENTMATCHESPROMOCARD;
        public String PAYMENTMATCHESPROMO;
        /**
         * TARGETPACKAGEID is a String even though PACKAGEID is an int, so matching the two needs a
         * conversion.
         */
        public String TARGETPACKAGEID;
        public String PAYMENTINAPPURL;
        public String PAYMENTMINIIMG;
        public long PAYMENTMILLISECONDS;
        public String PROMOLANDING;
        public String WVMPPAIDBANNER;
        public String WVMPPROMOLANDING;
        public WvmpPackageAddon WVMPADDON;
        public int RENEWALPHASE;
        public int FREEMEMPROMOCHECK;

        public PaymentOffer() {
        }
    }

    /**
     * No constructor is declared, so Java supplies a public no-argument one; the four fields start
     * at 0 or null.
     */
    public static final class MaxPackageOffer implements Serializable {
        public int FLATFLAG;
        public String PACKAGECURRENCY;
        public int DISCOUNTPERCENTAGE;
        public int DISCOUNTFLATRATE;
    }

    /**
     * VERSIONNO and OUTDATEDVERSIONCODE are ints, and CONTENT is a list of Strings that is null
     * until assigned.
     */
    public static final class VersionDetails {
        public String HEADING;
        public int VERSIONNO;
        public int OUTDATEDVERSIONCODE;
        public ArrayList<String> CONTENT;
    }

     /**
      * Three lists of Strings, each null until assigned; MemberPreferences refers to it through
      * LIFESTYLE.
      */
     public static final class Lifestyle implements Serializable {
        public ArrayList<String> DRINKING;
        public ArrayList<String> SMOKING;
        public ArrayList<String> EATING;
    }

    /**
     * Holds partner preferences. Most entries are lists of Strings, while HEIGHT and AGE use
     * RangeValue and INCOMEPREF uses IncomeFilter, all of which implement Serializable.
     */
    public static final class MemberPreferences implements Serializable {
        public int ACCNEWCNT;
        public ArrayList<String> CITIZENSHIP;
        /**
         * DRAFTCOUNT is a String while the other counts here, such as ACCNEWCNT, are ints.
         */
        public String DRAFTCOUNT;
        public ArrayList<String> GOTHRAIDRIGHT1;
        public ArrayList<String> PHYSICALSTATUS;
        public ArrayList<String> MATCHOCCUPATION;
        /**
         * EMPLOYIN and EMPLOYEDIN (below) are separate lists; code reading one does not see values
         * in the other.
         */
        public ArrayList<String> EMPLOYIN;
        public RangeValue HEIGHT;
        public ArrayList<String> MOTHERTONGUE;
        public ArrayList<String> RESIDENTSTATUS;
        public ArrayList<String> DOSHAM;
        public ArrayList<String> RELIGION;
        public String SUBCASTEVALUES;
        public ArrayList<String> HAVINGCHILDREN;
        public RangeValue AGE;
        /**
         * EDUCATIONID and EDUCATION (below) are separate lists of Strings.
         */
        public ArrayList<String> EDUCATIONID;
        public ArrayList<String> RESIDINGCITY;
        public int PENNEWCNT;
        public ArrayList<String> EMPLOYEDIN;
        public ArrayList<String> COUNTRY;
        public String PREVIOUSLOGINTIME;
        public String EQUALITYGIVEN;
        public ArrayList<String> CASTE;
        public ArrayList<String> RESIDINGSTATE;
        public ArrayList<String> MARITALSTATUS;
        public ArrayList<String> ANCESTRALSTATE;
        public IncomeFilter INCOMEPREF;
        public ArrayList<String> STARPREF;
        public int ACCTOTCNT;
        public int MAILBOXLANDING;
        public Lifestyle LIFESTYLE;
        public String GENDER;
        public ArrayList<String> EDUCATION;
        public String SHOWBUBBLECOUNT;
        public String EXCLUDEOCCUPATIONIDS;
        public int PENTOTCNT;
        public ArrayList<String> SUBCASTE;
    }

    /**
     * ENDINCMOE and ENDINCOME are two separate String fields; a value set on one is not seen
     * through the other.
     */
    public static final class IncomeFilter implements Serializable {
        public String STINCOME;
        public String ENDINCMOE;
        public String ENDINCOME;
    }

    /**
     * WEBVIEWMAILER and WEBVIEWNOTIFICATION default to the String "0", while the other fields
     * start null or 0.
     */
    public static final class WebViewConfig {
        public String WEBVIEWBASEURL;
        public String WEBVIEWMAILER = "0";
        public int CONGRATSFLAG;
        public String WEBVIEWNOTIFICATION = "0";
        public String WEBVIEWURL;
        public String CCLRFLAG;
        public int WEBVIEWROUTER;
        public int PAYMENTWEBVIEW;
        public int WEBVIEWINTERMEDIATE;

        public WebViewConfig() {
        }
    }

    /**
     * Has the same six fields as WvmpPackageAddon, yet the two types are unrelated and cannot be
     * assigned to each other. PKGRATE is an int while PKGRATEDISPLAY and PKGDISCOUNTEDRATE are
     * Strings.
     */
    public static final class PackageAddon implements Serializable {
        public String PKGDISCOUNTEDRATE;
        public int PKGRATE;
        public String PKGNAME;
        public int PKGDURATION;
        public String PKGRATEDISPLAY;
        public int PKGID;
        public PackageAddon() {
        }
    }

    /**
     * Field-for-field copy of PackageAddon, and the type of PaymentOffer.WVMPADDON.
     */
    public static final class WvmpPackageAddon implements Serializable {
        public String PKGDISCOUNTEDRATE;
        public int PKGRATE;
        public String PKGNAME;
        public int PKGDURATION;
        public String PKGRATEDISPLAY;
        public int PKGID;
        public WvmpPackageAddon() {
        }
    }

    /**
     * Seven String content fields, all null until assigned.
     */
    public static final class FreeMemberExpiredContent implements Serializable {
        public String EXPIRED_INSTTUTION_CONTENT;
        public String EXPIRED_HEADER;
        public String EXPIRED_SUB_TITLE;
        public String EXPIRED_PROMO_CONTENT;
        public String EXPIRED_HORO_CONTENT;
        public String EXPIRED_PHOTO_CONTENT;
        public String RESTRICTION_PROMO_IMAGE;
        public FreeMemberExpiredContent() {
        }
    }

    /**
     * Four Strings, LANDING declared before the constructor and the rest after; the order has no
     * effect.
     */
    public static final class IntermediateLink {
        public String LANDING;

        public IntermediateLink() {
        }

        public String MODULE;
        public String URL;
        public String PROMOTYPE;
    }

}
