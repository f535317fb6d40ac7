/*
 * Runs a per-type hook when a dialog appears, passing along the dialog object given at
 * construction, the target and the shown DialogInterface. Type 0 casts the target to
 * LoginViaOtpFragment for onOptionsDialogShow. Any other type casts it to Activity for
 * ShowCommonAlertDialog.onUnBlockAlertShow.
 */
package com.seldenor.revamplogin;

import android.app.Activity;
import android.content.DialogInterface;

import com.seldenor.view.viewProfile.ShowCommonAlertDialog;

public final class DialogShowRouter implements DialogInterface.OnShowListener {
    public final int type;
    public final androidx.appcompat.app.d dialog;
    public final Object target;

    public DialogShowRouter(androidx.appcompat.app.d dialog, Object obj, int i) {
        this.type = i;
        this.dialog = dialog;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoginViaOtpFragment.onOptionsDialogShow(this.dialog, (LoginViaOtpFragment) obj, dialogInterface);
                return;
            default:
                ShowCommonAlertDialog.onUnBlockAlertShow(this.dialog, (Activity) obj, dialogInterface);
                return;
        }
    }
}
