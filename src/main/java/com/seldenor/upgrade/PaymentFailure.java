package com.seldenor.upgrade;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The page shown when a payment failed: the reason and payment mode the caller passes ("Reason",
 * "PaymentMode").
 */
public class PaymentFailure extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reason = getIntent().getStringExtra("Reason");
        TextView text = new TextView(this);
        text.setText(getString(R.string.payment_failure_reason, reason == null ? "" : reason));
        setContentView(text);
    }
}
