/*
 * Forwards a view click to one of three static handlers picked by mode. Each handler gets the
 * stored owner and argument, cast to its own types, plus the clicked view. Mode 0 goes to the list
 * adapter item handler, 1 to the contact filter dialog handler, and any other value to the dialog
 * manager.
 */
package com.seldenor;

import android.view.View;

import androidx.appcompat.app.d;

import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.identitybadge.DialogManagerNew;
import com.seldenor.view.identitybadge.SelectCertificate;

public final class DispatchClickListener implements android.view.View.OnClickListener {
    public final Object argument;
    public final int mode;
    public final Object owner;

    /**
     * Takes mode, owner, argument in that order. A mismatched owner or argument type shows up as a
     * ClassCastException only when the click happens.
     */
    public DispatchClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ListAdapterNew.dispatchItemClick((ListAdapterNew) this.owner, (ListAdapterNew.ViewHolderitem) this.argument, view);
                return;
            case 1:
                ContactFilterNew.onDialogClick((d) this.owner, (ContactFilterNew) this.argument, view);
                return;
            default:
                DialogManagerNew.onPanSelected((DialogManagerNew) this.owner, (SelectCertificate) this.argument, view);
                return;
        }
    }
}
