/*
 * Click listener that passes its fragment and the clicked view to one of two static
 * ViewProfileNewFragment handlers.
 */
package com.seldenor.view.viewProfile;

import android.view.View;

// Forwards clicks to the fragment handler chosen by mode
public final class ViewProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewProfileNewFragment fragment;
    public ViewProfileClickListener(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // Mode 0 goes to onPromoBannerSelect, and any other value falls through to
        // forwardUpdateWithView.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.onPromoBannerSelect(this.fragment, v);
                break;
            }
            default: {
                ViewProfileNewFragment.forwardUpdateWithView(this.fragment, v);
            }
        }
    }
}
