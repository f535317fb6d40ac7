// Stand-in for a Play services measurement flag holder under its R8 name U4: N supplies the flag
// values (X4).
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public class U4 {
    public static final Supplier<X4> N = () -> new X4();
}
