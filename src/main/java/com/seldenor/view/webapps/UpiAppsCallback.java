package com.seldenor.view.webapps;

import com.soltefen.mobile.event.process.handlers.o;
import com.soltefen.mobile.event.process.handlers.u;
import com.razorpay.RzpUpiSupportedAppsCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves two callback interfaces. The constructor used decides what the four fields
 * hold, and each callback casts them back.
 */
public final class UpiAppsCallback implements RzpUpiSupportedAppsCallback, com.soltefen.mobile.utils.callbacks.a {
    public final Object host;
    public final Object supportedApps;
    public final Object config;
    public final Object extras;

    /**
     * Razorpay form: the fields hold the activity and the three JSON values that
     * onReceiveUpiSupportedApps casts back.
     */
    public UpiAppsCallback(PaymentWebViewActivity activity, JSONArray supportedApps, JSONObject config, JSONArray extra) {
        this.host = activity;
        this.supportedApps = supportedApps;
        this.config = config;
        this.extras = extra;
    }

    @Override
    public void a(Object result, boolean b, Exception e) {
        // These casts match only the second constructor, where supportedApps holds a String.
        // Calling a() after the first constructor throws ClassCastException.
        com.soltefen.mobile.async.h.b asyncResult = (com.soltefen.mobile.async.h.b) config;
        o.g payload = (o.g) result;
        ((u.e) host).a((String) supportedApps, (com.soltefen.mobile.context.window.b) extras, asyncResult, payload, b, e);
    }

    @Override
    public void onReceiveUpiSupportedApps(List upiApps) {
        JSONObject jSONObject = (JSONObject) this.config;
        JSONArray jSONArray = (JSONArray) this.extras;
        PaymentWebViewActivity.runUpiAppsCallback((PaymentWebViewActivity) this.host, (JSONArray) this.supportedApps, jSONObject, jSONArray, upiApps);
    }

    /**
     * In this form, extras holds bVar and config holds asyncResult, which is the layout a() reads.
     */
    public UpiAppsCallback(u.e eVar, String str, com.soltefen.mobile.context.window.b bVar, com.soltefen.mobile.async.h.b asyncResult) {
        host = eVar;
        supportedApps = str;
        extras = bVar;
        config = asyncResult;
    }
}
