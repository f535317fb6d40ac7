// Stand-in for androidx.vectordrawable's VectorDrawableCompat under its R8 name f: a vector
// drawable of the compat library (on this platform level vectors are the framework's
// VectorDrawable, so nothing here makes one).
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

public abstract class f extends Drawable {
}
