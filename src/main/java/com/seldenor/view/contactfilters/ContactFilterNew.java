package com.seldenor.view.contactfilters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.d;

import com.seldenor.R;

/**
 * The contact filter settings (who may contact the member), as far as this build reaches it: the
 * screen the female-safety and privacy banners open, with its title, and the handlers its posted
 * work and dialog buttons call.
 */
public class ContactFilterNew extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.contact_filter_title);
        setContentView(title);
    }

    /** Work posted to the screen: nothing is pending in this build. */
    public static void runPosted(ContactFilterNew target) {
    }

    /** A button of the screen's dialog: the dialog closes. */
    public static void onDialogClick(d dialog, ContactFilterNew target, View view) {
        dialog.dismiss();
    }
}
