/*
 * Click listener that passes its fragment and the clicked view to one of two static
 * ViewProfileNewFragment handlers.
 */
package com.seldenor.view.viewProfile;

import android.view.View;

// Forwards clicks to the fragment handler chosen by mode
public final class ViewProfileActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewProfileNewFragment fragment;
    public ViewProfileActionClickListener(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 goes to onPromoBannerTap, and every other value, not only 1, goes to
        // onScrollToTopClick.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.onPromoBannerTap(this.fragment, v);
                break;
            }
            default: {
                ViewProfileNewFragment.onScrollToTopClick(this.fragment, v);
            }
        }
    }
}
