package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The communication dialog of a profile (pending actions, photo requests). quick_remove_card asks
 * the list screen to drop the acted-on card; returnIntentInitialize makes the result handed back.
 */
public class ViewCmmnDialogActivity extends AppCompatActivity {
    public static boolean quick_remove_card = false;

    /** The result intent of a request answer: ACTIONTAKEN when the answer succeeded, ACTIONTYPE the request. */
    public Intent returnIntentInitialize(Object result, boolean actionTaken, int actionType) {
        Intent intent = new Intent();
        intent.putExtra("ACTIONTAKEN", actionTaken && result != null);
        intent.putExtra("ACTIONTYPE", actionType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String id = getIntent().getStringExtra("MatriId");
        title.setText(getTitle() + (id != null ? " (" + id + ")" : ""));
        setContentView(title);
    }
}
