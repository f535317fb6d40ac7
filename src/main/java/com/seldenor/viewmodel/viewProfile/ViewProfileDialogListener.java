/*
 * Adapts a dialog button press into a static ViewProfileViewModel call, passing the dialog and the
 * pressed button index through unchanged.
 */
package com.seldenor.viewmodel.viewProfile;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards to ViewProfileViewModel.handleDialogClick.
 */
public final class ViewProfileDialogListener implements DialogInterface.OnClickListener {

    public ViewProfileDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewProfileViewModel.handleDialogClick(dialog, which);
    }
}
