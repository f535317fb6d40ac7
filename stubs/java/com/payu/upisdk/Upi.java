// Stand-in for PayU's UPI SDK entry (Upi): every payment ends as not completed, reported through
// onPaymentFailure with PayU's result JSON; no payment is ever made.
package com.payu.upisdk;

import android.app.Activity;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Upi {
    private static final Upi INSTANCE = new Upi();

    public static Upi getInstance() {
        return INSTANCE;
    }

    public void makePayment(PayUUPICallback callback, Activity activity, UpiConfig config) {
        if (config.getMerchantKey() == null || config.getMerchantKey().isEmpty()) {
            callback.onUpiErrorReceived(1, "Merchant key is missing");
            return;
        }
        JSONObject response = new JSONObject();
        try {
            JSONObject result = new JSONObject();
            result.put("status", "failure");
            result.put("error_Message", "Payment was not completed");
            response.put("result", result);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onPaymentFailure(response.toString(), null);
    }
}
