// Stand-in for com.appsflyer.AppsFlyerLib: keeps the settings the app gives and logs what would be
// reported; the attribution service isn't reachable here, so no conversion data ever arrives.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private String customerUserId;
    private String currencyCode;
    private boolean collectImei = true;
    private boolean collectAndroidId = true;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The listener and context are ignored in this stub, unlike the SDK, which keeps the listener
     * to deliver the conversion callbacks.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCollectIMEI(boolean collect) {
        this.collectImei = collect;
    }

    public void setCollectAndroidID(boolean collect) {
        this.collectAndroidId = collect;
    }

    public void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public void start(Context context) {
        started = true;
        Log.d(TAG, "start: key set " + (devKey != null) + ", user " + customerUserId + ", currency " + currencyCode
                + ", IMEI " + collectImei + ", Android id " + collectAndroidId);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "event " + eventName + " " + eventValues + (started ? "" : " (not started)"));
    }
}
