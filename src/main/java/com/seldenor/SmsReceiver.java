/*
 * Handles Play services SMS retriever broadcasts and pulls a one-time code out of the message. A
 * 6-digit code is expected when AppState.otpSize is 6, a 4-digit code otherwise. The digits go
 * into AppState.smscode, and the code is forwarded at most once through an app-local
 * "EDITMOBILE_SMSRECEIVED" broadcast while sendotp_topage is set. A retriever timeout only sets
 * receiver_timedout.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

    /**
     * Reset at the start of each broadcast and rebuilt from otpSize, so no pattern carries over
     * between messages.
     */
    private Pattern pattern;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent == null)
            return;

        intent.getAction().toString();
        String action = intent.getAction();
        pattern = null;
        // Broadcasts with any other action are ignored.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    try {
                        String sms = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                        sms.toString();
                        // Extract one-time code from the message
                       if(AppState.getInstance().otpSize == 6) {
                           pattern = Pattern.compile("(?<![0-9])[0-9]{6}(?![0-9])");
                       } else {
                           pattern = Pattern.compile("(?<![0-9])[0-9]{4}(?![0-9])");
                           AppState.getInstance().otpSize = 6;
                       }

                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(sms);
                            // The result of find() is not checked. With no match, group() throws
                            // IllegalStateException into the catch and smscode keeps its old
                            // value. Digits that are part of a longer number are not taken as the code.
                            matcher.find();
                            String group = matcher.group();
                            if (group.matches("[0-9]+")) {
                                AppState.getInstance().smscode = group;
                            }

                            // The flag is cleared before sending, so one request forwards at most
                            // one code. If no digits matched, this block is not reached.
                            if(AppState.getInstance().sendotp_topage){
                                AppState.getInstance().sendotp_topage = false;
                                Intent otpIntent = new Intent("EDITMOBILE_SMSRECEIVED");
                                // Setting the package limits delivery to receivers inside this
                                // app.
                                otpIntent.setPackage(context.getPackageName());
                                otpIntent.putExtra("otp",AppState.getInstance().smscode);
                                context.sendBroadcast(otpIntent);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Status codes other than SUCCESS and TIMEOUT fall through the switch with no
                // effect.
                case CommonStatusCodes.TIMEOUT:
                    AppState.getInstance().receiver_timedout = true;
                    // Waiting for SMS timed out
                    break;
            }
        }

    }

}
