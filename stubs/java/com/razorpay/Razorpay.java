// Stand-in for Razorpay's custom checkout (Razorpay): checks the options, shows the amount in the
// checkout's web view and answers every payment as not completed (onPaymentError with an error JSON); no payment is ever made.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Razorpay extends BaseRazorpay {
    /** The code onPaymentError gets when the checkout is not completed. */
    public static final int PAYMENT_CANCELED = 0;

    private final Activity activity;
    private WebView webView;

    public Razorpay(Activity activity, String key) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Amount, currency, order id and contact must be present, and a key must be set. */
    public void validateFields(JSONObject options, ValidationListener listener) {
        for (String field : new String[]{"amount", "currency", "order_id", "contact"}) {
            if (!options.has(field) || options.optString(field).isEmpty()) {
                listener.onValidationError(error(field, "Field " + field + " is required"));
                return;
            }
        }
        listener.onValidationSuccess();
    }

    public void submit(JSONObject options, PaymentResultListener listener) {
        if (webView != null) { // the checkout page, with the amount to pay (options' amount is in the currency's smallest unit)
            webView.loadData("Pay " + options.optString("currency") + " " + options.optLong("amount") / 100 + " by UPI", "text/html", null);
        }
        JSONObject err = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("code", "BAD_REQUEST_ERROR");
            body.put("description", "Payment was not completed");
            body.put("reason", "payment_cancelled");
            err.put("error", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onPaymentError(PAYMENT_CANCELED, err.toString());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> error(String field, String description) {
        Map<String, String> m = new HashMap<>();
        m.put("field", field);
        m.put("description", description);
        return m;
    }
}
