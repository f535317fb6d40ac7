package com.soltefen.mobile.service.communication;

import android.content.Context;

import com.soltefen.mobile.utils.NetworkUtils;

/**
 * Whether the device has a network.
 */
public class NetworkMonitor {
    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    /** Without the network state permission the answer is yes: sending is tried. */
    public boolean isConnected() {
        try {
            return !NetworkUtils.networkStatePermitted || NetworkUtils.isConnected(context);
        } catch (Exception e) {
            return true;
        }
    }
}
