package com.seldenor.viewprofile;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The horoscope screen of a profile (extras MatriId, Member_Name, Horo_Check, Horo_Protected,
 * horoavilable, HOROSCOPEURL): it shows the horoscope it is handed (the page at HOROSCOPEURL), or
 * that the member has none yet or keeps it protected.
 */
public class HoroDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_send_screen);
        String name = getIntent().getStringExtra("Member_Name");
        String url = getIntent().getStringExtra("HOROSCOPEURL");
        boolean available = "Y".equals(getIntent().getStringExtra("Horo_Check"));
        boolean isProtected = "Y".equals(getIntent().getStringExtra("Horo_Protected"));
        ((TextView) findViewById(R.id.vp_screen_title)).setText(getString(R.string.horo_title, name, getIntent().getStringExtra("MatriId")));
        ((TextView) findViewById(R.id.vp_screen_text)).setText(!available ? getString(R.string.horo_not_added, name)
                : isProtected ? getString(R.string.horo_is_protected, name) : "");
        findViewById(R.id.vp_screen_message).setVisibility(View.GONE);
        findViewById(R.id.vp_screen_send).setVisibility(View.GONE);
        findViewById(R.id.vp_screen_cancel).setOnClickListener(v -> finish());
        if (available && !isProtected && url != null) {
            WebView horoscope = new WebView(this);
            ((FrameLayout) findViewById(R.id.vp_screen_frame)).addView(horoscope);
            horoscope.loadUrl(url);
        }
    }
}
