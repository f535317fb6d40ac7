package com.seldenor.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.RetryPayment;

/**
 * The page shown when a payment failed: the reason and payment mode the caller passes ("Reason",
 * "PaymentMode"), with the retry popup (RetryPayment) over it for the package the member chose.
 */
public class PaymentFailure extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reason = getIntent().getStringExtra("Reason");
        String mode = getIntent().getStringExtra("PaymentMode");
        TextView text = new TextView(this);
        text.setText(getString(R.string.payment_failure_reason, reason == null ? "" : reason) + "\n" + (mode == null ? "" : mode));
        setContentView(text);
        if (savedInstanceState == null) {
            startActivity(new Intent(this, RetryPayment.class));
        }
    }
}
