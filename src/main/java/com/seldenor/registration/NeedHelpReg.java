package com.seldenor.registration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * The about-me helper of registration page 3 (request 1031): the member edits the about-me text
 * handed in ("aboutme"), and Done hands it back with the description and hobby tags as they came
 * (its tag pickers are not in the first commit).
 */
public class NeedHelpReg extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = showHanded(R.string.need_help_reg_title);
        EditText aboutMe = new EditText(this);
        aboutMe.setId(R.id.need_help_about_me);
        aboutMe.setText(getIntent().getStringExtra("aboutme"));
        page.addView(aboutMe);
        Button done = new Button(this);
        done.setId(R.id.need_help_done);
        done.setText(R.string.build_config_done);
        done.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("ABOUTMECONTENTWITHTAG", aboutMe.getText().toString());
            result.putExtra("DESCSELECTEDTAGS", getIntent().getStringExtra("DESCSELECTEDTAGS"));
            result.putExtra("HOBBSELECTEDTAGS", getIntent().getStringExtra("HOBBSELECTEDTAGS"));
            result.putExtra("PERSONALTAGSARRAY", "");
            setResult(RESULT_OK, result);
            finish();
        });
        page.addView(done);
    }
}
