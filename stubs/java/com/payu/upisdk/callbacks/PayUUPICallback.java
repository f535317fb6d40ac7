// Stand-in for PayU's UPI SDK callback (PayUUPICallback): the outcome of a UPI payment.
package com.payu.upisdk.callbacks;

public abstract class PayUUPICallback {
    public void onPaymentSuccess(String response, String payuResponse) {
    }

    public void onPaymentFailure(String response, String payuResponse) {
    }

    public void onUpiErrorReceived(int errorCode, String errorMessage) {
    }
}
