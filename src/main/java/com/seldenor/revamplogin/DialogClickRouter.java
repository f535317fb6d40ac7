/*
 * Pairs a type code with a target object and, on a dialog button click, casts the target to what
 * the chosen handler needs. Type 0 expects a ForgotPasswordFragment, and any other type expects an
 * IModel.Data for LoginViaOtpFragment.onOptionSelected.
 */
package com.seldenor.revamplogin;

import android.content.DialogInterface;

import renlenor.renlenor.IModel;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        Object obj = this.target;
        // A target of the wrong class is not rejected at construction; the ClassCastException
        // happens only when the button is clicked.
        switch (i2) {
            case 0:
                ForgotPasswordFragment.onAlertButtonClick((ForgotPasswordFragment) obj, dialogInterface, i);
                return;
            default:
                LoginViaOtpFragment.onOptionSelected((IModel.Data) obj, dialogInterface, i);
                return;
        }
    }
}
