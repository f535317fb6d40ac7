/*
 * Classifies the device's current data connection as a short label. The active network's
 * capabilities first decide between no connection and Wi-Fi, and only after that is the cellular
 * radio type mapped to a generation.
 */
package com.seldenor.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * The member's feedback screen; the request code reads its network description.
 */
public class FeedBack extends BaseActivity {

    /** The kind of network in use: "WIFI", "2G", "3G", "4G", "5G", "-" when none, "?" when unknown. */
    public static String getNetworkClass(Context context) {
        // A SecurityException from the system services, such as reading the radio type without
        // phone-state permission, yields "?" instead of failing.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no connectivity service, or no capabilities for the active network, the result
            // is "-".
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return "-";
            }
            // Wi-Fi is checked before the radio, so a Wi-Fi connection is labelled WIFI even when
            // a mobile data type is also reported.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "WIFI";
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Each radio type falls through its case group to one label. For example,
            // NETWORK_TYPE_HSPAP returns "3G", and any type not listed, including unknown, returns
            // "?".
            switch (tm.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "?";
            }
        } catch (SecurityException e) {
            return "?";
        }
    }
}
