/*
 * Adapter that sends menu item clicks and DialogCallback's voiceCallBack to static
 * ViewProfileNewFragment methods for its fragment.
 */
package com.seldenor.view.viewProfile;

import Util.DialogCallback;

import android.app.Dialog;
import android.view.MenuItem;

import androidx.appcompat.widget.Q;

import java.io.UnsupportedEncodingException;

public final class ViewProfileMenuListener implements DialogCallback, Q.a {
    public final ViewProfileNewFragment fragment;
    public ViewProfileMenuListener(ViewProfileNewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns whatever onUpdateMenuItem returns.
        return ViewProfileNewFragment.onUpdateMenuItem(this.fragment, menuItem);
    }
    @Override
    public void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException {
        // An UnsupportedEncodingException from onWebrtcSetup is not caught here and reaches the
        // caller of voiceCallBack.
        ViewProfileNewFragment.onWebrtcSetup(this.fragment, dialog);
    }
}
