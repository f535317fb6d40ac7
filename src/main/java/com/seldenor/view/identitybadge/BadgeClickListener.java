/*
 * Lets one OnClickListener class serve two unrelated click sources: it stores untyped owner and
 * target references and casts them in onClick according to mode.
 */
package com.seldenor.view.identitybadge;

import android.app.Dialog;
import android.view.View;

import com.seldenor.view.viewProfile.ViewProfileNewFragment;

/** Forwards a click to the handler chosen by mode. */
public final class BadgeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object target;

    public BadgeClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 needs owner to be a DialogManagerNew and target a SelectCertificate. Any other
        // mode needs a Dialog and a ViewProfileNewFragment, and a mismatched pair fails with
        // ClassCastException on the click, not at construction.
        if (i == 0) {
            DialogManagerNew.onPassportClicked( (DialogManagerNew) this.owner, (SelectCertificate) this.target, view);
        } else {
            ViewProfileNewFragment.onDialogActionClick((Dialog) this.owner, (ViewProfileNewFragment) this.target, view);
        }
    }
}
