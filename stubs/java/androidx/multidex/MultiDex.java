// Stand-in for androidx.multidex.MultiDex: tells whether the VM loads secondary dex files itself (ART,
// and the JVM here); there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    static final boolean IS_VM_MULTIDEX_CAPABLE = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDex() {
    }

    public static void install(Context context) {
        // The app is one class path here: no secondary dex file to extract or load.
    }

    // A VM of version 2.1 or later (ART) loads secondary dex files itself.
    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) return false;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\\.(\\d+)").matcher(versionString);
        if (!m.lookingAt()) return false;
        int major = Integer.parseInt(m.group(1));
        int minor = Integer.parseInt(m.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }
}
