package com.seldenor.newviewprofile;

import android.view.View;

/** A profile page asked to show the request dialog (a hidden-detail request) with its toast text. */
public interface VPRequestListener {
    void InvokeRequestDialog(String toastMsg, String reqType, View promoView);
}
