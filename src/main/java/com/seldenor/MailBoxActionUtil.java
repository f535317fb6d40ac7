package com.seldenor;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Mailbox actions shared by the mailbox rows and headers. addPhotoDialog asks the member to add a
 * photo (members without one get fewer replies).
 */
public class MailBoxActionUtil {
    public static final MailBoxActionUtil INSTANCE = new MailBoxActionUtil();

    public void addPhotoDialog(Activity activity, String message) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message == null || message.isEmpty() ? activity.getString(R.string.mb_add_photo_prompt) : message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
