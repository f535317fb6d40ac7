/*
 * LifecycleOwner that must also return a non-null OnBackPressedDispatcher.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface O extends LifecycleOwner {

    @NotNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
