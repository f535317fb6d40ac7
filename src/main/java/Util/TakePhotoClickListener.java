package Util;

import android.os.Bundle;
import android.view.View;

/**
 * The media sheet's "take photo" choice: tells the host ("key_option", selected_option "camera")
 * and closes the sheet.
 */
public final class TakePhotoClickListener implements View.OnClickListener {
    public final MediaSelectionSheet sheet;
    public final int mode;

    public TakePhotoClickListener(MediaSelectionSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Bundle result = new Bundle();
        result.putString("selected_option", "camera");
        sheet.getParentFragmentManager().setFragmentResult("key_option", result);
        sheet.dismiss();
    }
}
