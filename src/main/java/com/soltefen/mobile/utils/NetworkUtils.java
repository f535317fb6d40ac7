/*
 * Classifies the device's active network as a ConnectionType and, for mobile links, as a
 * generation label, all read from ConnectivityManager's active NetworkInfo. The static
 * networkStatePermitted flag is filled in by updatePermissionState and gates getConnectionType and
 * getMobileGeneration, so it must be set before they give real answers. getConnectionType first
 * checks connectivity, then tries Wi-Fi, mobile and Ethernet in that order, and each check fetches
 * the system service anew.
 */
package com.soltefen.mobile.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltefen.mobile.context.PermissionProvider;

public class NetworkUtils {

    public static final String MOBILE_2G = "Mobile_2G";
    public static final String MOBILE_3G = "Mobile_3G";
    public static final String MOBILE_4G = "Mobile_4G";
    public static final String MOBILE_5G = "Mobile_5G";

    /**
     * Starts false, so until updatePermissionState runs, connection queries report Unknown and
     * generation queries report null.
     */
    public static boolean networkStatePermitted;

    /**
     * toString returns the label, so NotConnected prints as "Offline".
     */
    public enum ConnectionType {
        Unknown("Unknown"),
        NotConnected("Offline"),
        Wifi("Wifi"),
        Mobile("Mobile"),
        Ethernet("Ethernet");

        public String label;

        ConnectionType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * Builds a new array on each call, so callers may modify it freely.
         */
        public static ConnectionType[] allTypes() {
            return new ConnectionType[]{Unknown, NotConnected, Wifi, Mobile, Ethernet};
        }
    }


    public static ConnectionType getDefaultConnectionType() {
        return ConnectionType.Unknown;
    }

    public static ConnectionType getConnectionType(Context context) {
        if (!networkStatePermitted) {
            return ConnectionType.Unknown;
        }
        // Connectivity is tested before the type checks, so a network that is present but not
        // connected reports NotConnected rather than a type.
        if (!isConnected(context)) {
            return ConnectionType.NotConnected;
        }
        if (isWifi(context)) {
            return ConnectionType.Wifi;
        }
        if (isMobile(context)) {
            return ConnectionType.Mobile;
        }
        if (isEthernet(context)) {
            return ConnectionType.Ethernet;
        }
        return ConnectionType.Unknown;
    }

    /**
     * check if the device is connected to network.
     *
     * @return true if connected to a network; otherwise false.
     */
    public static boolean isConnected(Context context) {
        // This helper and the other is* helpers do not consult networkStatePermitted, so callers
        // outside getConnectionType must make sure ACCESS_NETWORK_STATE is held.
        android.net.ConnectivityManager connMgr = (android.net.ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connMgr.getActiveNetworkInfo();
        return (network != null && network.isConnected());
    }

    /**
     * check if device is connected to ethernet.
     *
     * @return true if the connected network is Ethernet; otherwise false.
     */
    public static boolean isEthernet(Context context) {
        NetworkInfo network = getActiveNetworkInfo2(context);
        return network != null && network.isConnected() &&
                android.net.ConnectivityManager.TYPE_ETHERNET == network.getType();
    }

    /**
     * check if the device is connected to Mobile network.
     *
     * @return true if the connected network is Mobile; otherwise false.
     */
    public static boolean isMobile(Context context) {
        NetworkInfo network = getActiveNetworkInfo2(context);
        return network != null && network.isConnected() &&
                network.getType() == android.net.ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * check if device os connected to Wi-Fi network.
     *
     * @return true if the connected network is Wi-Fi; otherwise false.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo network = getActiveNetworkInfo2(context);
        return network != null && network.isConnected() &&
                android.net.ConnectivityManager.TYPE_WIFI == network.getType();
    }

    public static String getMobileGeneration(Context context) {
        if (!networkStatePermitted) {
            return null;
        }
        if (isMobile((context))) {
            // The network info is fetched again after isMobile, because the active network can
            // change or disappear between the two calls.
            NetworkInfo network = getActiveNetworkInfo2(context);
            if (network == null) {
                return null;
            }
            switch (network.getSubtype()) {
                case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
                case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
                case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
                case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
                case android.telephony.TelephonyManager.NETWORK_TYPE_GSM:
                    return MOBILE_2G;
                case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
                case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
                case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
                case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
                case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
                case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
                case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
                case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
                case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
                case android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return MOBILE_3G;
                // Wi-Fi calling over IWLAN is grouped with LTE; for an LTE subtype the result is
                // "Mobile_4G".
                case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
                case android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // LTE carrier aggregation
                    return MOBILE_4G;
                case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                    return MOBILE_5G;
                // Unknown and unlisted subtypes give null, the same as non-mobile networks.
                case android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return null;
            }
        }
        return null;
    }

    public static void updatePermissionState(PermissionProvider context) {
        // The result is cached in a static field, so this must run again after the permission
        // state changes.
        networkStatePermitted = context.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        return ((android.net.ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
