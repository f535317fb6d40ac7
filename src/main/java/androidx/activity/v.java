/*
 * Static one-call wrappers around framework setters for a view's outline spot shadow color, a
 * job's importance while in the foreground, a StaticLayout builder's fallback line spacing and a
 * window's cutout layout mode. Older platform levels lack these setters, so each method may only
 * run after a Build.VERSION.SDK_INT check.
 */
package androidx.activity;

import android.app.job.JobInfo;
import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;

public final class v {
    public static void b(final int spotShadowColor, final View view) {
        view.setOutlineSpotShadowColor(spotShadowColor);
    }

    public static void c(final JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void f(final StaticLayout.Builder builder, final boolean useLineSpacingFromFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }

    public static void g(final WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
