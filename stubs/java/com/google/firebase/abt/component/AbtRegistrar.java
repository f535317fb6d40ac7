// Stand-in for Firebase A/B testing's AbtRegistrar: a(container) is its component factory. No
// Firebase component runtime runs here, so it builds no component (null).
package com.google.firebase.abt.component;

import com.google.firebase.components.v;

public class AbtRegistrar {
    public static Object a(v container) {
        return null;
    }
}
