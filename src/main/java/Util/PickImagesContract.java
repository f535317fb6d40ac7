/*
 * Photo-picker contract capped at 40 items that also writes maxImages into the PICK_IMAGES_MAX
 * extra.
 */
package Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PickImagesContract extends ActivityResultContracts.PickMultipleVisualMedia {
    /**
     * Read each time createIntent runs, so changing it alters the extra but not the limit of 40
     * given to the superclass.
     */
    public int maxImages = 40;

    public PickImagesContract() {
        super(40);
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public final android.content.Intent createIntent(Context context, PickVisualMediaRequest request) {
        Intent intent = super.createIntent(context, request);
        intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", this.maxImages);
        return intent;
    }
}
