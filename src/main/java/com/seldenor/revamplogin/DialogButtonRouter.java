/*
 * Routes a dialog button click by the int type fixed at construction. Type 0 goes to
 * LoginFragment.cancelDialog, type 1 to MailBoxFragment.onDialogCancel, and every other value to
 * ShowCommonAlertDialog.onBlockCancel. The dialog and button index pass through unchanged, and the
 * type is the only state kept.
 */
package com.seldenor.revamplogin;

import android.content.DialogInterface;

import com.seldenor.view.mailbox.MailBoxFragment;
import com.seldenor.view.viewProfile.ShowCommonAlertDialog;

public final class DialogButtonRouter implements DialogInterface.OnClickListener {
    public final int type;
    public DialogButtonRouter(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                LoginFragment.cancelDialog(dialogInterface, i);
                return;
            case 1:
                MailBoxFragment.onDialogCancel(dialogInterface, i);
                return;
            default:
                ShowCommonAlertDialog.onBlockCancel(dialogInterface, i);
                return;
        }
    }
}
