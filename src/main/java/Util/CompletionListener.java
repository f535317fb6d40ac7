/*
 * Single-method callback interface that hands an Intent to whoever implements it.
 */
package Util;

import android.content.Intent;

public interface CompletionListener {
    void onComplete(Intent intent);
}
