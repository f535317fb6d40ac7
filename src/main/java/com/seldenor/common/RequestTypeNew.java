package com.seldenor.common;

/**
 * Request types of the model.api calls; each also picks the parameters UrlparserNew builds.
 */
public class RequestTypeNew {
    public static final int REFRESH_TOKEN = 1016;
    public static final int ERROR_TRACKING = 1017;
    public static final int CHAT_BUDDYLIST_SL_AC_PM = 1701;
    public static final int GET_DEVICE_LIST = 1702;
    public static final int UPDATE_DEVICE_LIST = 1703;
    public static final int GET_CALL_LIST = 1704;
}
