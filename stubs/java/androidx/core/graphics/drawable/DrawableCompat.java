// Stand-in for androidx.core.graphics.drawable.DrawableCompat; a_2.g = setTint (obfuscated form the code calls).
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void g(Drawable drawable, int tint) {
            setTint(drawable, tint);
        }
    }
}
