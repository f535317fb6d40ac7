/*
 * One-method callback that receives a non-null Intent.
 */
package Util;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface IntentConsumer {
    void accept(@NotNull Intent intent);
}
