/*
 * Dialog button listener that hands the dialog and the pressed button index straight to
 * ShowCommonAlertDialog.onIgnoreCancel.
 */
package com.seldenor.view.viewProfile;

import android.content.DialogInterface;

public final class CommonAlertClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShowCommonAlertDialog.onIgnoreCancel(dialog, which);
    }
}
