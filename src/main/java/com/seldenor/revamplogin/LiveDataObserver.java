/*
 * Serves as one Observer class for three screens, selected by the type passed with the target.
 * Type 0 feeds LModel.Data to ForgotPasswordFragment, type 1 feeds DeviceListResponse to
 * EditReceiveVideoCallLogFragment.handleDeviceList, and every other type feeds MemberPrefsResponse
 * to DailySwipe.onMemberPrefsChanged.
 */
package com.seldenor.revamplogin;

import androidx.lifecycle.Observer;

import renlenor.renlenor.LModel;

import com.seldenor.ui.videocallhistory.EditReceiveVideoCallLogFragment;
import com.seldenor.view.dailyswipe.DailySwipe;

import parser.DeviceListResponse;
import parser.MemberPrefsResponse;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        // Both the target and the emitted value are cast unchecked, so observing a LiveData of the
        // wrong element type fails inside onChanged.
        switch (i) {
            case 0:
                ForgotPasswordFragment.onLiveDataChanged((ForgotPasswordFragment) obj2, (LModel.Data) obj);
                return;
            case 1:
                EditReceiveVideoCallLogFragment.handleDeviceList((EditReceiveVideoCallLogFragment) obj2, (DeviceListResponse) obj);
                return;
            default:
                DailySwipe.onMemberPrefsChanged((DailySwipe) obj2, (MemberPrefsResponse) obj);
                return;
        }
    }
}
