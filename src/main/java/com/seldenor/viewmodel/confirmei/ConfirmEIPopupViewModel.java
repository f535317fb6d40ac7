package com.seldenor.viewmodel.confirmei;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

/**
 * The confirm-interest popup's view model (layout confirmei_popup, variable "viewmodel"): the
 * member's name and details shown, and the two buttons, handed to the popup's callback.
 */
public class ConfirmEIPopupViewModel {
    /** What the popup does on its buttons. */
    public interface ConfirmEICallback {
        void cancel();

        void confirm();
    }

    public final ObservableField<String> profileName = new ObservableField<>();
    public final ObservableField<String> profileDetails = new ObservableField<>();
    private ConfirmEICallback callback;

    public ConfirmEIPopupViewModel(Context context) {
    }

    public void setConfirmEICallback(ConfirmEICallback callback) {
        this.callback = callback;
    }

    public String getProfileNameText() {
        return profileName.get();
    }

    public String getProfileDetailsText() {
        return profileDetails.get();
    }

    public void onConfirmClick(View view) {
        if (callback != null) callback.confirm();
    }

    public void onCancelClick(View view) {
        if (callback != null) callback.cancel();
    }
}
