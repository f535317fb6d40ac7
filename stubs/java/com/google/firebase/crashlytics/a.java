// Stand-in for Crashlytics' analytics breadcrumb source under its R8 name a: a is the receiver its
// events go to.
package com.google.firebase.crashlytics;

public class a {
    public com.google.firebase.crashlytics.internal.analytics.a a;
}
