/*
 * Contract with two calls: a() takes two S values, a window, a view and two flags, while b() takes
 * only a window.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

public interface C {

    public void a(@NotNull S windowStyleSpec, @NotNull S otherWindowStyleSpec, @NotNull Window window, @NotNull View view,
                  boolean flag, boolean otherFlag);

    public void b(@NotNull Window window);
}
