// Stand-in for Play services measurement's flag-value supplier under its R8 name J.
package com.google.android.gms.measurement.internal;

public interface J {
    Object zza();
}
