package com.seldenor.registration;

import android.os.Bundle;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * The mother-tongue change step that registration's verify page opens last; its page is not in
 * the first commit, so it shows its title and what it was handed.
 */
public class Reg_mtongue_changes extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHanded(R.string.reg_mtongue_changes_title);
    }
}
