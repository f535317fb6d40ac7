// Stand-in for PayU's PostDataGenerate: the payment fields as form post data ("k=v&...").
package com.payu.upisdk.generatepostdata;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class PostDataGenerate {
    private final String postData;

    private PostDataGenerate(String postData) {
        this.postData = postData;
    }

    @Override
    public String toString() {
        return postData;
    }

    public static class PostDataBuilder {
        private String paymentMode = "";
        private PaymentParamsUpiSdk params;

        public PostDataBuilder(Context context) {
        }

        public PostDataBuilder setPaymentMode(String mode) {
            paymentMode = mode;
            return this;
        }

        public PostDataBuilder setPaymentParamUpiSdk(PaymentParamsUpiSdk p) {
            params = p;
            return this;
        }

        public PostDataGenerate build() {
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.fields.entrySet()) {
                    sb.append(e.getKey()).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue())).append('&');
                }
                if (params.siParams != null) sb.append("si=1&");
            }
            sb.append("pg=UPI&bankcode=").append(Uri.encode(paymentMode == null ? "" : paymentMode));
            return new PostDataGenerate(sb.toString());
        }
    }
}
