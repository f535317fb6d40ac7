/*
 * Cancel listener that calls ViewProfileNewFragment.onUpdateDialogCancel with the Dialog and
 * fragment captured at construction, plus the DialogInterface reporting the cancel. The captured
 * dialog and the callback's dialog are passed as separate arguments.
 */
package com.seldenor.view.viewProfile;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Dialog dialog;
    public final ViewProfileNewFragment fragment;
    public DialogCancelListener(ViewProfileNewFragment fragment, Dialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        ViewProfileNewFragment.onUpdateDialogCancel(this.dialog, this.fragment, dialog);
    }
}
