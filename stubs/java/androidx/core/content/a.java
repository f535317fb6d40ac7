// Stand-in for androidx.core.content.ContextCompat under its obfuscated name: b = getColor,
// d = getDrawable, a_2.b = getDrawable (the API 21 helper), b.a = getColor (the API 23 helper).
// Each hands on to ContextCompat.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable d(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static class a_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static class b {
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
