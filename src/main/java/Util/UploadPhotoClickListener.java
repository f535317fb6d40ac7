package Util;

import android.os.Bundle;
import android.view.View;

/**
 * The media sheet's "upload photo" choice: tells the host ("key_option", selected_option
 * "gallery") and closes the sheet.
 */
public final class UploadPhotoClickListener implements View.OnClickListener {
    public final MediaSelectionSheet sheet;
    public final int mode;

    public UploadPhotoClickListener(MediaSelectionSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Bundle result = new Bundle();
        result.putString("selected_option", "gallery");
        sheet.getParentFragmentManager().setFragmentResult("key_option", result);
        sheet.dismiss();
    }
}
