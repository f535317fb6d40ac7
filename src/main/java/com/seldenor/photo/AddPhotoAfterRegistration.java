package com.seldenor.photo;

import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * The add-photo screen shown to a member who has just registered (its photo upload comes with the
 * photo area); for now it asks for a photo.
 */
public class AddPhotoAfterRegistration extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.lp_addpto);
        setContentView(text);
    }
}
