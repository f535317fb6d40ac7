/*
 * Callback that the dialog click listeners run after closing their dialog.
 */
package Util;

import android.app.Dialog;

import java.io.UnsupportedEncodingException;

public interface DialogCallback {
    public void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException;
}
