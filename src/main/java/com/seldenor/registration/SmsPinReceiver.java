package com.seldenor.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the PIN field from an incoming SMS broadcast for the fragment it was built with.
 */
class SmsPinReceiver extends BroadcastReceiver {

    final RegistrationVerifyfrag mFrag;

    public SmsPinReceiver(RegistrationVerifyfrag frag) {
        mFrag = frag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //---get the SMS message passed in---
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;
        if (bundle != null) {
            //---retrieve the SMS message received---

            try {
                // Each PDU in the "pdus" extra is decoded and checked as its own message.
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                    String smsbody = msgs[i].getMessageBody();
                    String code;
                    // Matches when the phrase appears anywhere in the body. Its wording
                    // differs from the one the inbox scan looks for.
                    if ((smsbody.indexOf("SampleWeddings.example! Your PIN is")) >= 0) {

                        mFrag.regforubonding.fetchcode.setVisibility(View.VISIBLE);
                        Pattern p = Pattern.compile("Your PIN is (\\w+).*");
                        Matcher m = p.matcher(smsbody);
                        m.find();                 // Finds Matching Pattern in String
                        code = m.group(1);        // Fetching Group from String
                        // Only an all-digit code is written to the field.
                        if ((code.matches("[0-9]+"))) {
                            mFrag.regforubonding.mobilePinno.setText(code);
                        }
                        mFrag.regforubonding.fetchcode.setVisibility(View.GONE);
                    }
                }


            } catch (Exception e) {
                // Any failure, including missing extras or a non-matching pattern, is logged
                // through the fragment's tracker.
                mFrag.exceptiontrack.TrackLog(e);
            }
        }
    }

}
