/*
 * Click listener that passes its fragment and the clicked view to one of two static
 * ViewProfileNewFragment handlers.
 */
package com.seldenor.view.viewProfile;

import android.view.View;

// Forwards clicks to the fragment handler chosen by mode
public final class ViewProfileNavClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewProfileNewFragment fragment;
    public ViewProfileNavClickListener(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        // Mode 0 goes to onPromoBannerClick, and every other value goes to onCreateViewClick2.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.onPromoBannerClick(this.fragment, v);
                break;
            }
            default: {
                ViewProfileNewFragment.onCreateViewClick2(this.fragment, v);
            }
        }
    }
}
