package com.seldenor.contextual_promo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;
import com.seldenor.upgrade.UpgradeMain;

/**
 * The contextual upgrade promo that a free member sees in place of a paid feature: the member it is
 * about (Name, Matriid), the photo it is handed ("BitmapImage" or "imagebitmap"), and whether that
 * member's number is hidden (phonehidden); its button opens the upgrade screen.
 */
public class ActivityContextualPromo extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contextual_promo);
        Intent in = getIntent();
        ((TextView) findViewById(R.id.contextual_promo_text)).setText(getString(R.string.contextual_promo_text,
                in.getStringExtra("Name"), in.getStringExtra("Matriid")));
        ((TextView) findViewById(R.id.contextual_promo_phone)).setText(
                "Y".equals(in.getStringExtra("phonehidden")) ? R.string.contextual_promo_phone_hidden : R.string.contextual_promo_phone);
        Bitmap photo = in.getParcelableExtra(in.hasExtra("BitmapImage") ? "BitmapImage" : "imagebitmap");
        if (photo != null) ((ImageView) findViewById(R.id.contextual_promo_image)).setImageBitmap(photo);
        findViewById(R.id.contextual_promo_upgrade).setOnClickListener(v -> {
            startActivity(new Intent(this, UpgradeMain.class).putExtra("Member_Name", in.getStringExtra("Name")));
            finish();
        });
    }
}
