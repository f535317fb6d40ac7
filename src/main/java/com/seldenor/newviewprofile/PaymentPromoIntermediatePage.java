package com.seldenor.newviewprofile;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The page between a payment promotion and the packages: the promotion's page (ADDONURL, from the
 * matches list's promotion banner) in a web view.
 */
public class PaymentPromoIntermediatePage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.payment_promo_title);
        WebView page = new WebView(this);
        setContentView(page);
        String url = getIntent().getStringExtra("ADDONURL");
        if (url != null) page.loadUrl(url);
    }
}
