// Stand-in for a Play services measurement flag set under its R8 name z4: the flags' default
// values (off, zero, no text).
package com.google.android.gms.internal.measurement;

public class z4 {
    public boolean u() {
        return false;
    }

    public long l() {
        return 0L;
    }

    public String v() {
        return "";
    }

    public boolean M() {
        return false;
    }
}
