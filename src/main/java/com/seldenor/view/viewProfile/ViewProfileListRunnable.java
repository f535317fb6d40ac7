/*
 * Runnable that holds a fragment, a list and an index, and passes all three to one of three static
 * ViewProfileNewFragment methods.
 */
package com.seldenor.view.viewProfile;

import java.util.ArrayList;

// Opens a profile list at the given index, the target chosen by mode
public final class ViewProfileListRunnable implements Runnable {
    public final ViewProfileNewFragment fragment;
    /**
     * Raw ArrayList, so its element types are not checked here. The index is passed on as given,
     * with no bounds check in this class.
     */
    public final ArrayList list;
    public final int index;
    public final int mode;

    public ViewProfileListRunnable(ViewProfileNewFragment fragment, ArrayList list, int index, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.list = list;
        this.index = index;
    }
    @Override
    public final void run() {
        // Mode 0 calls openSimilarViewPager and 1 calls openMemberAlsoViewed. Any other value
        // calls openViewProfileFromMemberAlsoViewed2.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.openSimilarViewPager(this.fragment, this.list, this.index);
                break;
            }
            case 1: {
                ViewProfileNewFragment.openMemberAlsoViewed(this.fragment, this.list, this.index);
                break;
            }
            default: {
                ViewProfileNewFragment.openViewProfileFromMemberAlsoViewed2(this.fragment, this.list, this.index);
            }
        }
    }
}
