package Util;

import android.view.View;

/** The media sheet's close button: closes the sheet without a choice. */
public final class CloseClickListener implements View.OnClickListener {
    public final MediaSelectionSheet sheet;
    public final int mode;

    public CloseClickListener(MediaSelectionSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
