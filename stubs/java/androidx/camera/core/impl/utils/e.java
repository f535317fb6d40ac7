// Stand-in for CameraX's ContextUtil under its R8 name e: a(context) = its application context.
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class e {
    public static Context a(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
