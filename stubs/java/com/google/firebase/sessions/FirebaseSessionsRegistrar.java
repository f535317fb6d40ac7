// Stand-in for Firebase's FirebaseSessionsRegistrar: b..f(container) are its component factories. No
// Firebase component runtime runs here, so it builds no component (null).
package com.google.firebase.sessions;

import com.google.firebase.components.v;

public class FirebaseSessionsRegistrar {
    public static Object c(v container) {
        return null;
    }

    public static Object b(v container) {
        return null;
    }

    public static Object d(v container) {
        return null;
    }

    public static Object e(v container) {
        return null;
    }

    public static Object f(v container) {
        return null;
    }
}
