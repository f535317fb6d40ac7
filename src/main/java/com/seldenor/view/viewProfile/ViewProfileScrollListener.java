/*
 * Sends nested-scroll changes, with current and previous offsets on both axes, and
 * DialogCallback's voiceCallBack to static ViewProfileNewFragment methods for the captured
 * fragment.
 */
package com.seldenor.view.viewProfile;

import Util.DialogCallback;

import android.app.Dialog;

import androidx.core.widget.NestedScrollView;

public final class ViewProfileScrollListener implements DialogCallback, NestedScrollView.OnScrollChangeListener {
    public final ViewProfileNewFragment fragment;
    public ViewProfileScrollListener(ViewProfileNewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ViewProfileNewFragment.onScrollChanged(this.fragment, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
    @Override
    public void voiceCallBack(Dialog dialog1) {
        ViewProfileNewFragment.setWebrtc2(this.fragment, dialog1);
    }
}
