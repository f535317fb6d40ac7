// Stand-in for PayU's UPI SDK configuration (UpiConfig): merchant key, post data, target app.
package com.payu.upisdk.bean;

public class UpiConfig {
    private String merchantKey;
    private String payuPostData;
    private String packageNameForSpecificApp;

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setPayuPostData(String payuPostData) {
        this.payuPostData = payuPostData;
    }

    public String getPayuPostData() {
        return payuPostData;
    }

    public void setPackageNameForSpecificApp(String packageName) {
        this.packageNameForSpecificApp = packageName;
    }
}
