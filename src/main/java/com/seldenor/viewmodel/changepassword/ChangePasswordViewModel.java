package com.seldenor.viewmodel.changepassword;

import android.view.View;

import androidx.lifecycle.ViewModel;

/**
 * The change-password screen's model: the screen's clicks are handed to the screen that set
 * itself as the callback.
 */
public class ChangePasswordViewModel extends ViewModel {

    /** The screen that handles the clicks of its OTP and password steps. */
    public interface SetChangePasswordCallback {
        void setChangePasswordView(View view);
    }

    private SetChangePasswordCallback callback;

    public void ChangePasswordCallback(SetChangePasswordCallback callback) {
        this.callback = callback;
    }

    /** A click on the screen's submit, resend or close control. */
    public void onClick(View view) {
        if (callback != null) {
            callback.setChangePasswordView(view);
        }
    }
}
