package com.seldenor.view.whatsapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseActivity;

import Util.ReceiverCompatUtils;

/**
 * The WhatsApp notification opt-in screen (its page is not in the first commit): while open it
 * listens, through Util.ReceiverCompatUtils.registerWhatsappReceiver, for the verification PIN the
 * SMS receiver reads (EDITMOBILE_SMSRECEIVED) and shows it. HomeScreen's menu opens it.
 */
public class WhatsappNotification extends BaseActivity {
    private final BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pin.setText(AppState.getInstance().smscode);
        }
    };
    private TextView pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pin = new TextView(this);
        pin.setId(R.id.whatsapp_pin);
        showHanded(R.string.whatsapp_notification_title).addView(pin);
        AppState.getInstance().sendotp_topage = true;
        ReceiverCompatUtils.registerWhatsappReceiver(this, pinReceiver, new IntentFilter("EDITMOBILE_SMSRECEIVED"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pinReceiver);
        super.onDestroy();
    }
}
