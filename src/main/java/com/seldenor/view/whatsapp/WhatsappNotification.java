package com.seldenor.view.whatsapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The WhatsApp notification opt-in screen (its page comes with the notification settings);
 * Util.ReceiverCompatUtils registers its receiver on it.
 */
public class WhatsappNotification extends AppCompatActivity {
}
