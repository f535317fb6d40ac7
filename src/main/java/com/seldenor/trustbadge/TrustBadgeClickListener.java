/*
 * Adapts one View.OnClickListener class to four click handlers. The constructor stores an integer
 * mode and two untyped objects. onClick switches on the mode, casts both objects to the types that
 * handler takes, and passes them on with the clicked view. The fields are final, so each instance
 * stays bound to one handler.
 */
package com.seldenor.trustbadge;

import android.app.Dialog;
import android.view.View;

import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.photo.GalleryPhotoAlbum;
import com.seldenor.view.identitybadge.DialogManagerNew;
import com.seldenor.view.identitybadge.SelectCertificate;
import com.seldenor.view.mailbox.MailBoxItemAdapter;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

/** Click listener that forwards to the handler selected by {@code mode}. */
public final class TrustBadgeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public TrustBadgeClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0, 1 or 2 reaches the default branch, so both 3 and -1 go to the
        // profile dialog handler. A non-null target or argument of the wrong type throws
        // ClassCastException here, at click time.
        switch (mode) {
            case 0:
                TrustBadgeGalleryAdapter.onAlbumClick(
                        (TrustBadgeGalleryAdapter) target, (GalleryPhotoAlbum) argument, v);
                break;
            case 1:
                DialogManagerNew.onDrivingLicenseSelected(
                        (DialogManagerNew) target, (SelectCertificate) argument, v);
                break;
            case 2:
                // In this case the record is the target and the adapter is the argument, the
                // reverse of the adapter-first order in case 0.
                MailBoxItemAdapter.openProfile(
                        (MailBoxRecord) target, (MailBoxItemAdapter) argument, v);
                break;
            default:
                ViewProfileViewModel.onDialogActionClick((ViewProfileViewModel) target, (Dialog) argument, v);
                break;
        }
    }
}
