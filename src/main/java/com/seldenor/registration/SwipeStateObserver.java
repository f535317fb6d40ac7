package com.seldenor.registration;

import androidx.lifecycle.Observer;

/** Observer of a shared swipe/sheet state: type 2 hands the value to the profile page. */
public final class SwipeStateObserver implements Observer<Boolean> {
    private final Object target;
    private final int type;

    public SwipeStateObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Boolean value) {
        if (type == 2) {
            com.seldenor.view.viewProfile.ViewProfileNewFragment.onSwipeStateChanged(
                    (com.seldenor.view.viewProfile.ViewProfileNewFragment) target, value);
        }
    }
}
