/*
 * Plain int codes, each passed to UrlparserNew.getAPIParam to pick a request's parameters and
 * handed with the listener to RetroConnectNew.addToEnqueue, whose listener callbacks take an int
 * request. Codes sit in bands by area, and no two constants here share a value, so code that
 * switches on them can tell every request apart.
 */
package com.seldenor.common;

/**
 * Request types of the model.api calls; each also picks the parameters UrlparserNew builds.
 */
public class RequestTypeNew {
    /**
     * These two stand apart from the bands below; a new constant must take a value that no other
     * constant in this class uses.
     */
    public static final int REFRESH_TOKEN = 1016;
    public static final int ERROR_TRACKING = 1017;
    /**
     * Chat and device requests occupy 1701 to 1704.
     */
    public static final int CHAT_BUDDYLIST_SL_AC_PM = 1701;
    public static final int GET_DEVICE_LIST = 1702;
    public static final int UPDATE_DEVICE_LIST = 1703;
    public static final int GET_CALL_LIST = 1704;
    // matches: the node (list) requests of the matches tabs, notes and the mailbox tabs
    public static final int NODE_ALL_MATCHES = 1801;
    public static final int NODE_NEW_MATCHES = 1802;
    public static final int NODE_PREMIUM_MATCHES = 1803;
    public static final int NODE_MUTUAL_MATCHES = 1804;
    public static final int NODE_HORO_MATCHES = 1805;
    public static final int NODE_NEARBY_MATCHES = 1806;
    public static final int NODE_VIEWED_ME_MATCHES = 1807;
    public static final int NODE_SHORTLISTED_ME_MATCHES = 1808;
    public static final int NODE_VIEWED_BY_YOU_MATCHES = 1809;
    /**
     * 1809 to 1813 are the codes ConstantsNew.isViewedMatchesApi tests. A new viewed variant has
     * to be added to that check as well, or the check returns false for it.
     */
    public static final int NODE_VIEWED_NEW_MATCHES = 1810;
    public static final int NODE_VIEWED_PREMIUM_MATCHES = 1811;
    public static final int NODE_VIEWED_MUTUAL_MATCHES = 1812;
    public static final int NODE_VIEWED_NEARBY_MATCHES = 1813;
    public static final int NODE_EXTENDED_MATCHES = 1814;
    public static final int NODE_SAVE_SEARCH_RESULT = 1815;
    public static final int NODE_MLFM_MATCHES = 1816;
    public static final int GET_SAVED_NOTES = 1820;
    public static final int DELETE_SAVED_NOTES = 1821;
    /**
     * Mailbox codes take 1830 to 1834, after a gap from 1822 to 1829.
     */
    public static final int PENDING_UNIFIED = 1830;
    public static final int ACCEPTED_UNIFIED = 1831;
    public static final int DECLINED_UNIFIED = 1832;
    public static final int SENT_UNIFIED = 1833;
    public static final int MAILBOX_ACTION = 1834;
    // viewProfile: the profile view's requests; the add/delete shortlist, interest and message
    // answers are the ones the profile page handles under 1032, 1021, 17 and 30
    public static final int SHORTLIST_PROFILE = 1032;
    public static final int DELETE_SHORTLIST = 1021;
    public static final int EXPRESS_INTEREST = 17;
    public static final int SEND_MAIL = 30;
    public static final int VIEW_PROFILE = 2101;
    public static final int BLOCK_PROFILE = 2102;
    public static final int UNBLOCK_PROFILE = 2103;
    public static final int IGNORE_PROFILE = 2104;
    public static final int IGNORE_MULTIPLE_DELETE = 2105;
    public static final int UNBLOCK = 2106;
    public static final int VIEWCONTACT_FREE = 2107;
    public static final int SEND_INFO_REQUEST = 2108;
    public static final int EI_SEND_UNDO = 2109;
    public static final int UNIFIED_INBOX_PMACCEPT = 2110;
    public static final int INTER_MEDIATE = 2111;
    public static final int HOROMATCH = 2112;
    public static final int VIEW_ASTROMATCH = 2113;
    /**
     * ConstantsNew.photoAllowAPI uses 2114 both to build the grant parameters from the profile id
     * and to tag the enqueued call.
     */
    public static final int GRANT_PHOTO_ACCESS = 2114;
    public static final int PEOPLE_ALSO_VIEWED = 2115;
    public static final int VIEW_SIMILAR_PROFILES = 2116;
    public static final int DISCOVERMATCHES = 2117;
    public static final int SEARCH_PARTNERPREFERENCE = 2118;
    public static final int COMM_TYPE_ADDPHOTO = 2119;
    public static final int WHO_VIEWED_MYPROFILE = 2120;
    public static final int DASHBOARD_WHO_VIEWED_MY_PROFILE = 2121;
    public static final int SHORTLISTED_PROFILE_LIST = 2122;
    public static final int WHO_SHORTLIST_MYPROFILE = 2123;
    public static final int SEARCH_IN_CITY = 2124;
    public static final int SEARCH_MATCHING_PROFILES = 2125;
    public static final int SEARCH_PROFILES = 2126;
    public static final int DASHBOARD_ONLINE_MATCHES = 2127;
    public static final int DASHBOARD_HORO_BASIC_VIEW_NODE = 2128;
    public static final int MLFM_MATCHES_NODE = 2129;
    // discover: the Discover sections' match lists, their chip data and the add-detail/contact-filter calls
    public static final int DISCOVERMATCHESPPINFO = 2140;
    public static final int NODE_DISCOVER_LOCATION = 2141;
    public static final int NODE_DISCOVER_PROFESSION = 2142;
    public static final int NODE_DISCOVER_STAR = 2143;
    public static final int NODE_DISCOVER_EDUCATION = 2144;
    public static final int NODE_DISCOVER_FEATURE = 2145;
    public static final int DISCOVER_PREFERRED_LOCATION = 2146;
    public static final int DISCOVER_PREFERRED_PROFESSION = 2147;
    public static final int DISCOVER_PREFERRED_STAR = 2148;
    public static final int DISCOVER_PREFERRED_EDUCATION = 2149;
    public static final int SELECTCONTACTFILTER = 2150;
    public static final int UPDATECONTACTFILTER = 2151;
    public static final int CITY_LOAD = 2152;
    public static final int SUBCASTE_GOTHRA_LOAD = 2153;
    public static final int REQUEST_UPDATE = 2154;
    // privacy, search and strict filter: a privacy setting read and changed, a search saved, the strict filter read and saved, the saved searches listed
    public static final int PRIVACY_SETTING = 2155;
    public static final int UPDATE_PRIVACY_SETTING = 2156;
    public static final int SAVE_SEARCH = 2157;
    public static final int STRICT_FILTER = 2158;
    public static final int UPDATE_STRICT_FILTER = 2159;
    /**
     * Trust badges then skip to 2170, leaving 2161 to 2169 unassigned.
     */
    public static final int SAVED_SEARCHES = 2160;
    /** trust: the member's trust badges (TrustBadgeTabsActivity). */
    public static final int GET_TRUST_BADGES_NEW = 2170;
}
