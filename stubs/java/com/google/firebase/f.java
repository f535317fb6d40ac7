// Stand-in for FirebaseApp under its R8 name f: d() gives its persistence key (the app name).
package com.google.firebase;

public class f {
    public String d() {
        return "[DEFAULT]";
    }
}
