// Stand-in for com.google.android.gms.common.api.GoogleApi under its obfuscated name: only its
// Settings (a) with the default settings (a.c) are used.
package com.google.android.gms.common.api;

public abstract class d {
    public static final class a {
        public static final a c = new a();

        private a() {
        }
    }
}
