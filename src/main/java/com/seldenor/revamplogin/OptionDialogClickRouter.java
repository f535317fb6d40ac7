/*
 * Routes a dialog button click by the type set at construction. Type 0 goes to
 * LoginViaOtpFragment.onOptionsDialogCancel and any other value goes to
 * MatchesFragment.onDialogCancel. Both handlers receive the dialog and button index as given.
 */
package com.seldenor.revamplogin;

import android.content.DialogInterface;

import com.seldenor.view.matches.MatchesFragment;

public final class OptionDialogClickRouter implements DialogInterface.OnClickListener {
    public final int type;

    public OptionDialogClickRouter(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                LoginViaOtpFragment.onOptionsDialogCancel(dialogInterface, i);
                return;
            default:
                MatchesFragment.onDialogCancel(dialogInterface, i);
                return;
        }
    }
}
