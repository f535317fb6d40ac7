package com.seldenor.home;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;

import com.seldenor.R;

import RetrofitBase.BinaryImageJsonAdapter;

/**
 * The partner-preference awareness page (its page is not in the first commit): its title, what it
 * was handed, and its image tinted in the app's colour (BinaryImageJsonAdapter.setImageTint).
 * HomeScreen's menu opens it.
 */
public class PPAwarenessPage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setId(R.id.pp_awareness_image);
        image.setImageResource(R.drawable.notification_logo);
        BinaryImageJsonAdapter.setImageTint(this, R.color.theme_orange, image, PorterDuff.Mode.SRC_IN);
        showHanded(R.string.pp_awareness_title).addView(image);
    }
}
