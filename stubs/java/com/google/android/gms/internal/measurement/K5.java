// Stand-in for a Play services measurement flag holder under its R8 name K5: N supplies the flag
// values (J5).
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public class K5 {
    public static final Supplier<J5> N = () -> new J5();
}
