// Stand-in for Firebase Performance's ApplicationProcessState under its R8 name d: whether the app was
// in the foreground when a metric was taken.
package com.google.firebase.perf.v1;

public class d {
    public boolean foreground;
}
