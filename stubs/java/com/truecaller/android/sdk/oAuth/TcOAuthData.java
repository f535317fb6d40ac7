// Stand-in for Truecaller's TcOAuthData: the authorization code of a sign-in.
package com.truecaller.android.sdk.oAuth;

public class TcOAuthData {
    private final String authorizationCode;

    public TcOAuthData(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
