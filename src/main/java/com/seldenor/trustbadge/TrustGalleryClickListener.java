/*
 * Routes a click to one of two handlers. Mode 0 goes to the horizontal gallery adapter's item
 * click, with its view holder, and every other mode goes to the certificate dialog's PAN handler.
 */
package com.seldenor.trustbadge;

import android.view.View;

import com.seldenor.view.identitybadge.DialogManagerNew;
import com.seldenor.view.identitybadge.SelectCertificate;

/** Click listener that forwards to the handler selected by {@code mode}. */
public final class TrustGalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public TrustGalleryClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // The casts run only on click, so a mismatched target or argument is not caught when the
        // listener is built but throws ClassCastException when the view is tapped.
        switch (mode) {
            case 0:
                TrustGalleryHorizontalAdapter.onItemClick(
                        (TrustGalleryHorizontalAdapter) target,
                        (TrustGalleryHorizontalAdapter.VhGalleryHorizontal) argument, v);
                break;
            default:
                DialogManagerNew.onPanClicked((DialogManagerNew) target, (SelectCertificate) argument, v);
                break;
        }
    }
}
