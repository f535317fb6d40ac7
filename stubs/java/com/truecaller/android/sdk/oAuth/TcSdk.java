// Stand-in for Truecaller's TcSdk: the sign-in. Truecaller is not on this device, so a request for an
// authorization code fails at once through the callback's onFailure.
package com.truecaller.android.sdk.oAuth;

import androidx.fragment.app.FragmentActivity;

public class TcSdk {
    private static TcSdk instance;
    private final TcSdkOptions options;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        return instance;
    }

    public void getAuthorizationCode(FragmentActivity activity) {
        options.callback.onFailure(new TcOAuthError(1, "Truecaller is not installed on this device"));
    }
}
