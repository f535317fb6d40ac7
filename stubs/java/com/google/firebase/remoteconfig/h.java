// Stands in for Firebase Remote Config's obfuscated server exception: an HTTP status and a message.
package com.google.firebase.remoteconfig;

public class h extends Exception {
    public final int a;

    public h(int httpStatusCode, String message, int reason) {
        super(message);
        this.a = httpStatusCode;
    }
}
