package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    private static Intent sms(int status, String message) {
        return new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(status))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
    }

    /** The retrieved SMS's 6-digit code becomes the OTP and reaches the page waiting for it. */
    @Test
    public void otpFromTheSmsReachesTheWaitingPage() {
        Context context = BmAppstate.getInstance().getContext();
        AppState.getInstance().sendotp_topage = true;
        context.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "Your code is 482913. Do not share it."));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("482913", AppState.getInstance().smscode);
        assertFalse(AppState.getInstance().sendotp_topage);
        Intent sent = shadowOf(BmAppstate.getInstance()).getBroadcastIntents().stream()
                .filter(i -> "EDITMOBILE_SMSRECEIVED".equals(i.getAction())).findFirst().get();
        assertEquals("482913", sent.getStringExtra("otp"));
    }

    /** A 4-digit OTP is read when asked for, after which the size goes back to 6; a time-out is flagged. */
    @Test
    public void fourDigitCodeAndTimeOut() {
        Context context = BmAppstate.getInstance().getContext();
        AppState.getInstance().otpSize = 4;
        context.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "OTP 7291"));
        context.sendBroadcast(sms(CommonStatusCodes.TIMEOUT, null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("7291", AppState.getInstance().smscode);
        assertEquals(6, AppState.getInstance().otpSize);
        assertTrue(AppState.getInstance().receiver_timedout);
    }
}
