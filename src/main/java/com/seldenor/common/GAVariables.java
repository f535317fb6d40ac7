package com.seldenor.common;

/**
 * The analytics event fields of the screen being used; screens set them before sending an event.
 */
public class GAVariables {
    public static String EVENT_CATEGORY = "";
    /** util: the contextual promotion on screen (ContextualPromotions). */
    public static String EVENT_CONTEXTUAL = "";
    public static String EVENT_ACTION = "";
    public static String EVENT_LABEL = "";
    /** The screen the member came from before the current action (e.g. "VSP", "MAV"). */
    public static String EVENT_PRE_ACTION = "";
    /** discover: the Discover screen's analytics names when opened from view profile: [0] the screen, [1] the view-profile prefix. */
    public static final String[] DISCOVERVP_SCREEN_ARR = {"DiscoverMatchesVP", "ViewProfile/DiscoverMatches"};
    /** The push notification that opened the current screen. */
    public static String EVENT_ACTION_PUSH_NOTI = "";
    /** matches: the event action of the unified mailbox promos. */
    public static String EVENT_ACTION_MOD_UNIFIED = "Mailbox";
    /** viewProfile: the action flow and the pending follow-up events of the profile view. */
    public static String ACTION_SEND_FLOW = "";
    public static String DISCOVER_PROMO_8th = "";
    public static String Enlarge_EI = "Enlarge_EI";
    public static String PM_2nd_DAY_REMAINDER = "";
    public static String POST_REQUEST_DETAILS = "";
    public static String POST_REQUEST_VP = "";
    public static String POST_SHORTLIST_VP = "";
    public static String SHORTLISTTOEI = "";
}
