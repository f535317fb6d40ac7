/*
 * Lets one View.OnClickListener class serve ten click handlers across the login, change-password,
 * trust-badge, hobbies, discover, mailbox and profile screens. The constructor stores a target
 * object and a type code. onClick casts the target to the class the type selects, then calls that
 * class's static handler with the target and the clicked view. Types 0 to 8 each map to one
 * handler, and every other value falls through to ViewProfileNewFragment.onCreateViewClick.
 */
package com.seldenor.revamplogin;

import android.view.View;

import com.seldenor.trustbadge.BadgeFullScreenImageActivity;
import com.seldenor.trustbadge.IdBadgeFragment;
import com.seldenor.trustbadge.SalaryBadgeFragment;
import com.seldenor.trustbadge.TrustBadgeInputActivity;
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.view.mailbox.MailBoxItemAdapter;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

public final class ProfileClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ProfileClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // The type and the target must agree. For example, ProfileClickRouter(loginFragment, 1)
        // sends the click to LoginFragment.navigateToForgotPassword, but pairing type 1 with any
        // other object throws ClassCastException on the click.
        switch (i) {
            case 0:
                com.seldenor.home.ChangePasswordActivity.onSubmitClick((com.seldenor.home.ChangePasswordActivity) obj, view);
                return;
            case 1:
                LoginFragment.navigateToForgotPassword((LoginFragment) obj, view);
                return;
            case 2:
                BadgeFullScreenImageActivity.onUploadClick((BadgeFullScreenImageActivity) obj, view);
                return;
            case 3:
                IdBadgeFragment.onSubmitClick((IdBadgeFragment) obj, view);
                return;
            case 4:
                SalaryBadgeFragment.onSubmitClick((SalaryBadgeFragment) obj, view);
                return;
            case 5:
                TrustBadgeInputActivity.onSubmitClick((TrustBadgeInputActivity) obj, view);
                return;
            case 6:
                AddHobbiesPopUpActivity.onCloseClick((AddHobbiesPopUpActivity) obj, view);
                return;
            case 7:
                DiscoverActivity.onSheetResetClicked((DiscoverActivity) obj, view);
                return;
            case 8:
                MailBoxItemAdapter.onTrustBadgeClick((MailBoxItemAdapter) obj, view);
                return;
            // Any type outside 0 to 8, including negative values, lands here and needs a
            // ViewProfileNewFragment target.
            default:
                ViewProfileNewFragment.onCreateViewClick((ViewProfileNewFragment) obj, view);
                return;
        }
    }
}
