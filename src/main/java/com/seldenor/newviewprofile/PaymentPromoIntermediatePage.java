package com.seldenor.newviewprofile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The page between a payment promotion and the packages, as far as this build reaches it: it shows
 * the promotion it was opened for (extras from the matches list's promotion banner).
 */
public class PaymentPromoIntermediatePage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.payment_promo_title);
        setContentView(title);
    }
}
