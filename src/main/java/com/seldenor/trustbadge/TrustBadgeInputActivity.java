package com.seldenor.trustbadge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.databinding.ActivityTrustBadgeInputBinding;
import com.seldenor.home.BaseActivityNew;

/**
 * Asks for the detail a badge needs typed in (extra "title" names it): Submit returns the text as
 * the result (extra "input"), Back closes without one.
 */
public class TrustBadgeInputActivity extends BaseActivityNew {
    public static final String KEY_INPUT = "input";

    ActivityTrustBadgeInputBinding mBinding;

    /** Submit (revamplogin.ProfileClickRouter): an empty field is refused. */
    public static void onSubmitClick(TrustBadgeInputActivity activity, View view) {
        String input = activity.mBinding.etInput.getText().toString().trim();
        if (input.isEmpty()) {
            activity.mBinding.etInput.setError(activity.getString(R.string.trust_badge_input_empty));
            return;
        }
        activity.setResult(RESULT_OK, new Intent().putExtra(KEY_INPUT, input));
        activity.finish();
    }

    /** Back (revamplogin.ViewClickRouter). */
    public static void onBackClick(TrustBadgeInputActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_input);
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        mBinding.ibBack.setOnClickListener(v -> onBackClick(this, v));
        mBinding.tvSubmit.setOnClickListener(v -> onSubmitClick(this, v));
    }
}
