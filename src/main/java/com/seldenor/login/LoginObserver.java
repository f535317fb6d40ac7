/*
 * Shares one Observer class among four screens: the ordinal set at construction picks the static
 * handler, and onChanged casts the stored target and the emitted value to that handler's parameter
 * types. ResetPasswordActivity registers it with ordinal 0 on its change-password LiveData, so
 * each result reaches handlePasswordResult. A wrong pairing of ordinal, target and value type
 * throws ClassCastException when a value arrives.
 */
package com.seldenor.login;

import androidx.lifecycle.Observer;

import renlenor.renlenor.ChangePasswordMutation;
import renlenor.renlenor.GetAwsSessionIdQuery;

import com.seldenor.model.api.entity.MailBoxParser;
import com.seldenor.ui.videocallhistory.EditReceiveVideoCallLogFragment;
import com.seldenor.view.mailbox.MailBoxFragment;
import com.seldenor.view.webapps.WebAppsFragment;

import parser.ApiResponse4;

/**
 * LiveData observer that forwards the value to the handler selected by ordinal:
 *  0 = ResetPasswordActivity.handlePasswordResult (ChangePasswordMutation.ChangePasswordData)
 *  1 = EditReceiveVideoCallLogFragment.handleUpdateResponse (ApiResponse4)
 *  2 = MailBoxFragment.onMailBoxData (MailBoxParser)
 *  other = WebAppsFragment.onAwsSessionIdData (GetAwsSessionIdQuery.Data)
 */
public final class LoginObserver implements Observer {
    public final Object target;
    /**
     * Values other than 0, 1 and 2, including negatives, all select the WebAppsFragment handler.
     */
    public final int ordinal;
    public LoginObserver(Object target, int ordinal) {
        this.target = target;
        this.ordinal = ordinal;
    }
    @Override
    public void onChanged(Object data) {
        switch (ordinal) {
            case 0:
                ResetPasswordActivity.handlePasswordResult((ResetPasswordActivity) target, (ChangePasswordMutation.ChangePasswordData) data);
                return;
            case 1:
                EditReceiveVideoCallLogFragment.handleUpdateResponse((EditReceiveVideoCallLogFragment) target, (ApiResponse4) data);
                return;
            case 2:
                MailBoxFragment.onMailBoxData((MailBoxFragment) target, (MailBoxParser) data);
                return;
            default:
                WebAppsFragment.onAwsSessionIdData((WebAppsFragment) target, (GetAwsSessionIdQuery.Data) data);
                return;
        }
    }
}
