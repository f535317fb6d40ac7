// Stand-in for a Play services measurement flag holder under its R8 name v4: N supplies the flag
// values (z4).
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public class v4 {
    public static final Supplier<z4> N = () -> new z4();
}
