/*
 * Routes a view click to a static handler on one of fourteen screen classes, or to an inline block
 * for any other action type, chosen by the integer fixed at construction. One listener class thus
 * serves many screens: each screen creates it with itself as target and its own code. onClick then
 * casts target to the type that code expects, so a mismatched pair fails with ClassCastException
 * only when the view is clicked.
 */
package com.seldenor.home;

import android.view.View;

import com.seldenor.photo.ChooseProfilePicture;
import com.seldenor.revamplogin.BuildConfigFragment;
import com.seldenor.revamplogin.ForgotPasswordFragment;
import com.seldenor.revamplogin.LoginFragment;
import com.seldenor.trustbadge.EducationBadgeFragment;
import com.seldenor.trustbadge.IdBadgeFragment;
import com.seldenor.trustbadge.TrustBadgeGallery;
import com.seldenor.trustbadge.TrustBadgeInputActivity;
import com.seldenor.ui.RateUsReviewActivity;
import com.seldenor.ui.myChats.MyChatActivity;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.view.mailbox.MailBoxTabFragment;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;
import com.google.android.material.datepicker.q;

/**
 * Click listener that forwards the click to the handler of the target selected by actionType.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Codes 0 to 13 map to the named handlers; every other value, including negatives, falls to
     * the default branch.
     */
    public final int actionType;
    /**
     * Receiver handed to the chosen static handler; its runtime type must match the case for
     * actionType or the cast throws.
     */
    public final Object target;

    public ClickDispatcher(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                DeleteProfileActivity.onUploadClicked((DeleteProfileActivity) target, v);
                return;
            case 1:
                ChooseProfilePicture.onViewClicked((ChooseProfilePicture) target, v);
                return;
            case 2:
                BuildConfigFragment.onViewClicked((BuildConfigFragment) target, v);
                return;
            case 3:
                ForgotPasswordFragment.onViewClicked((ForgotPasswordFragment) target, v);
                return;
            case 4:
                LoginFragment.onViewClicked((LoginFragment) target, v);
                return;
            case 5:
                EducationBadgeFragment.onViewClicked((EducationBadgeFragment) target, v);
                return;
            case 6:
                IdBadgeFragment.onViewClicked((IdBadgeFragment) target, v);
                return;
            case 7:
                TrustBadgeGallery.onViewClicked((TrustBadgeGallery) target, v);
                return;
            case 8:
                TrustBadgeInputActivity.onViewClicked((TrustBadgeInputActivity) target, v);
                return;
            case 9:
                RateUsReviewActivity.onViewClicked((RateUsReviewActivity) target, v);
                return;
            case 10:
                MyChatActivity.onViewClicked((MyChatActivity) target, v);
                return;
            case 11:
                CallHistoryLogActivity.onEditClick((CallHistoryLogActivity) target, v);
                return;
            case 12:
                MailBoxTabFragment.onViewClicked((MailBoxTabFragment) target, v);
                return;
            case 13:
                ViewProfileNewFragment.onSecondaryActionClick((ViewProfileNewFragment) target, v);
                return;
            // Any unlisted code reaches here, so target must then be a q; a wrong code is not
            // ignored but fails the cast.
            default:
                {
                    // Toggles the date picker's input mode between 0 and 1 and refreshes it
                    q datePicker = (q) target;
                    datePicker.A0.setEnabled(datePicker.b0().D1());
                    datePicker.y0.toggle();
                    // Flips n0: 1 becomes 0, while 0 or any other value becomes 1, so repeated
                    // clicks alternate once it holds 0 or 1.
                    datePicker.n0 = datePicker.n0 == 1 ? 0 : 1;
                    // Runs after both the toggle of y0 and the flip of n0, so f0 and then e0 see
                    // the updated state.
                    datePicker.f0(datePicker.y0);
                    datePicker.e0();
                    return;
                }
        }
    }
}
