// Stand-in for androidx.multidex.MultiDex under its obfuscated name: b (field) = the VM loads secondary
// dex files itself; b(context, sourceApk, dataDir) = the installation, handed on to MultiDex.install.
package androidx.multidex;

import android.content.Context;

import java.io.File;

public final class a {
    public static final boolean b = MultiDex.IS_VM_MULTIDEX_CAPABLE;

    public static void b(Context mainContext, File sourceApk, File dataDir) {
        MultiDex.install(mainContext);
    }
}
