/*
 * Serves two unrelated callbacks through four untyped fields, and what those fields mean depends
 * on which constructor built the object. Built from a PaymentWebViewActivity, it answers the
 * supported-UPI-apps query by passing the app list, together with the stored arrays and config, to
 * runUpiAppsCallback. Built from a FilterListener, it answers onResult by handing the stored
 * string, the extra object and the AsyncResult, along with the result, flag and exception, to that
 * listener. Each method casts the fields to the types set by its own constructor, so calling the
 * other method throws ClassCastException.
 */
package com.seldenor.view.webapps;

import com.soltefen.mobile.async.AsyncTasks;
import com.soltefen.mobile.event.process.handlers.Payloads;
import com.soltefen.mobile.event.process.handlers.ViewFilter;
import com.soltefen.mobile.utils.callbacks.ResultCallback;
import com.razorpay.ApplicationDetails;
import com.razorpay.RzpUpiSupportedAppsCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpiAppsCallback implements RzpUpiSupportedAppsCallback, ResultCallback<Object> {
    public final Object host;
    public final Object supportedApps;
    public final Object config;
    public final Object extras;

    public UpiAppsCallback(PaymentWebViewActivity activity, JSONArray supportedApps, JSONObject config, JSONArray extra) {
        this.host = activity;
        this.supportedApps = supportedApps;
        this.config = config;
        this.extras = extra;
    }

    @Override
    public void onResult(Object result, boolean b, Exception e) {
        // In the FilterListener form, config holds the AsyncResult and extras holds the untyped
        // extra object.
        AsyncTasks.AsyncResult asyncResult = (AsyncTasks.AsyncResult) config;
        Payloads.Payload payload = (Payloads.Payload) result;
        ((ViewFilter.FilterListener) host).onResult((String) supportedApps, extras, asyncResult, payload, b, e);
    }

    @Override
    public void onReceiveUpiSupportedApps(List<ApplicationDetails> upiApps) {
        // Valid only for the first constructor: host, supportedApps, config and extras are cast
        // back to PaymentWebViewActivity, JSONArray, JSONObject and JSONArray.
        JSONObject jSONObject = (JSONObject) this.config;
        JSONArray jSONArray = (JSONArray) this.extras;
        PaymentWebViewActivity.runUpiAppsCallback((PaymentWebViewActivity) this.host, (JSONArray) this.supportedApps, jSONObject, jSONArray, upiApps);
    }

    /**
     * Maps str to supportedApps, bVar to extras and asyncResult to config, which are exactly the
     * slots onResult reads them from.
     */
    public UpiAppsCallback(ViewFilter.FilterListener eVar, String str, Object bVar, AsyncTasks.AsyncResult asyncResult) {
        host = eVar;
        supportedApps = str;
        extras = bVar;
        config = asyncResult;
    }
}
