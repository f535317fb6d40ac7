// Stand-in for PayU's PaymentParamsUpiSdk: the payment fields, kept in order for the post data.
package com.payu.upisdk.generatepostdata;

import com.payu.paymentparamhelper.siparams.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentParamsUpiSdk {
    final Map<String, String> fields = new LinkedHashMap<>();
    b siParams;

    public void setKey(String v) { fields.put("key", v); }
    public void setProductInfo(String v) { fields.put("productinfo", v); }
    public void setFirstName(String v) { fields.put("firstname", v); }
    public void setEmail(String v) { fields.put("email", v); }
    public void setTxnId(String v) { fields.put("txnid", v); }
    public void setAmount(String v) { fields.put("amount", v); }
    public void setSurl(String v) { fields.put("surl", v); }
    public void setFurl(String v) { fields.put("furl", v); }
    public void setUdf1(String v) { fields.put("udf1", v); }
    public void setUdf2(String v) { fields.put("udf2", v); }
    public void setUdf3(String v) { fields.put("udf3", v); }
    public void setUdf4(String v) { fields.put("udf4", v); }
    public void setUdf5(String v) { fields.put("udf5", v); }
    public void setUserCredentials(String v) { fields.put("user_credentials", v); }
    public void setPhone(String v) { fields.put("phone", v); }
    public void setHash(String v) { fields.put("hash", v); }
    public void setSiParams(b v) { siParams = v; }
}
