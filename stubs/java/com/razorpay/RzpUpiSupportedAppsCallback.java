// Stand-in for Razorpay's RzpUpiSupportedAppsCallback: receives the installed UPI apps.
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceiveUpiSupportedApps(List<ApplicationDetails> list);
}
