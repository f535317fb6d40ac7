// Stand-in for a Play services measurement flag set under its R8 name J5: no flag is on here.
package com.google.android.gms.internal.measurement;

public class J5 {
    public boolean h() {
        return false;
    }
}
