// Stand-in for Firebase's FirebaseSessionsRegistrar: c(container) is its component factory. No
// Firebase component runtime runs here, so it builds no component (null).
package com.google.firebase.sessions;

import com.google.firebase.components.v;

public class FirebaseSessionsRegistrar {
    public static Object c(v container) {
        return null;
    }
}
