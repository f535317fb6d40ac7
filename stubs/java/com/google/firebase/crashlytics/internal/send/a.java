// Stand-in for Crashlytics' report sender under its R8 name a: b is its shared transform instance.
package com.google.firebase.crashlytics.internal.send;

public class a {
    public static final a b = new a();
}
