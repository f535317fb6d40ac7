// Stand-in for Firebase's FirebasePerfRegistrar: a(container) is its component factory. No Firebase
// component runtime runs here, so it builds no component (null).
package com.google.firebase.perf;

import com.google.firebase.components.v;

public class FirebasePerfRegistrar {
    public static Object a(v container) {
        return null;
    }
}
