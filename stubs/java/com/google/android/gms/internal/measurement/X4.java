// Stand-in for a Play services measurement flag set under its R8 name X4: no flag is on here.
package com.google.android.gms.internal.measurement;

public class X4 {
    public boolean zza() {
        return false;
    }
}
