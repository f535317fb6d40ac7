/*
 * Serves as a shared View.OnClickListener that routes a click to one of twelve actions chosen by
 * the type code stored with a target object. Types 0 to 9 cast the target and call a static
 * handler on the matching screen class. Type 10 calls u() on the target. Every other value treats
 * the target as an Activity and opens a URL read from a string resource. As in the other routers,
 * nothing is checked when the listener is built, so a target that does not match its type fails
 * only on click.
 */
package com.seldenor.revamplogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seldenor.trustbadge.BadgeFullScreenImageActivity;
import com.seldenor.trustbadge.IdBadgeFragment;
import com.seldenor.trustbadge.TrustBadgeInputActivity;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.ui.ratingBar.RatingBarDialogActivity;
import com.seldenor.view.search.SearchActivity;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;
import com.google.android.material.textfield.k;
import com.truecaller.android.sdk.c;

public final class ViewClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Each case needs its own target class, for example ViewClickRouter(searchActivity, 8)
        // reaches SearchActivity.onBackClick, while the same type with a DiscoverActivity throws
        // ClassCastException.
        switch (i) {
            case 0:
                com.seldenor.home.ChangePasswordActivity.onBackClick((com.seldenor.home.ChangePasswordActivity) obj, view);
                return;
            case 1:
                LoginFragment.onRegisterClicked((LoginFragment) obj, view);
                return;
            case 2:
                LoginViaOtpFragment.onLoginButtonClick((LoginViaOtpFragment) obj, view);
                return;
            case 3:
                BadgeFullScreenImageActivity.onTakePicClick((BadgeFullScreenImageActivity) obj, view);
                return;
            case 4:
                IdBadgeFragment.onUploadIdClick((IdBadgeFragment) obj, view);
                return;
            case 5:
                TrustBadgeInputActivity.onBackClick((TrustBadgeInputActivity) obj, view);
                return;
            case 6:
                DiscoverActivity.onBackButtonClicked((DiscoverActivity) obj, view);
                return;
            case 7:
                RatingBarDialogActivity.onCloseClick((RatingBarDialogActivity) obj, view);
                return;
            case 8:
                SearchActivity.onBackClick((SearchActivity) obj, view);
                return;
            case 9:
                // Unlike the other numbered cases, type 9 takes a Dialog rather than a screen as
                // its target.
                ViewProfileViewModel.onDialogCloseClick((Dialog) obj, view);
                return;
            case 10:
                ((k) obj).u();
                return;
            default:
                // Builds an ACTION_VIEW intent for the URL in the string resource
                // c.sdk_disclaimer_url and starts it from the target activity, so
                // ViewClickRouter(activity, 11) opens that link. If no installed app handles the
                // URL, startActivity throws ActivityNotFoundException.
                Activity activity = (Activity) obj;
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(c.sdk_disclaimer_url))));
                return;
        }
    }
}
