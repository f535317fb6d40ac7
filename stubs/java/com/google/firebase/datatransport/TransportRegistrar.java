// Stand-in for Firebase's TransportRegistrar: a(container) and c(container) are its component factories. No Firebase
// component runtime or data transport runs here, so it builds no component (null).
package com.google.firebase.datatransport;

import com.google.firebase.components.v;

public class TransportRegistrar {
    public static Object c(v container) {
        return null;
    }

    public static Object a(v container) {
        return null;
    }
}
