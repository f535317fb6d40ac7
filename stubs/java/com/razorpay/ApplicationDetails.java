// Stand-in for Razorpay's ApplicationDetails: one installed UPI app (name and package).
package com.razorpay;

public class ApplicationDetails {
    public final String appName;
    public final String packageName;

    public ApplicationDetails(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
