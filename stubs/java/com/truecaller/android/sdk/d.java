// Stand-in for a com.truecaller.android.sdk class under its obfuscated name: a_4 is the static
// reference to the view holding the SDK's disclaimer. No Truecaller sheet is shown here, so it stays null.
package com.truecaller.android.sdk;

import java.lang.ref.WeakReference;

public class d {
    public static WeakReference<Object> a_4;
}
