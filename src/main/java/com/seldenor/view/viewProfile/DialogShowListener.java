/*
 * Routes a dialog's show event to one of three static handlers. Each gets the dialog stored at
 * construction, the target object and the dialog reported by the callback.
 */
package com.seldenor.view.viewProfile;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.d;

import com.seldenor.revamplogin.LoginFragment;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

// Shared show listener; kind picks the handler the shown dialog is passed to
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final d dialog;
    public final Object target;

    public DialogShowListener(d dialog, Object target, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Kinds 0 and 1 cast target to Activity for the block and unblock alert handlers. Every
        // other kind casts it to LoginFragment, so a target of the wrong type throws
        // ClassCastException when the dialog shows.
        switch (kind) {
            case 0: {
                ShowCommonAlertDialog.onBlockAlertShow(this.dialog, (Activity) target, dialog);
                break;
            }
            case 1: {
                ViewProfileViewModel.onUnBlockAlertShow(this.dialog, (Activity) target, dialog);
                break;
            }
            default: {
                LoginFragment.styleDialogButtons(this.dialog, (LoginFragment) target, dialog);
            }
        }
    }
}
