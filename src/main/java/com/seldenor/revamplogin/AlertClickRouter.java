/*
 * Dispatches a dialog button click to one of two static handlers chosen by the int given at
 * construction. Type 0 goes to ForgotPasswordFragment.onAlertDismissClick and any other value goes
 * to ShowCommonAlertDialog.onUnBlockCancel. Both receive the dialog and the button index
 * unchanged.
 */
package com.seldenor.revamplogin;

import android.content.DialogInterface;

import com.seldenor.view.viewProfile.ShowCommonAlertDialog;

public final class AlertClickRouter implements DialogInterface.OnClickListener {
    public final int type;

    public AlertClickRouter(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                ForgotPasswordFragment.onAlertDismissClick(dialogInterface, i);
                return;
            default:
                ShowCommonAlertDialog.onUnBlockCancel(dialogInterface, i);
                return;
        }
    }
}
