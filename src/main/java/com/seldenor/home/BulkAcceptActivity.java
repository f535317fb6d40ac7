package com.seldenor.home;

import android.os.Bundle;

import com.seldenor.R;

/**
 * The screen that offers to answer pending requests of one kind in one go (extras reqType,
 * reqDetail, FromSource, ReqTitle), opened after a profile edit that fulfils such requests; its page
 * is not in the first commit, so it shows what it was handed.
 */
public class BulkAcceptActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHanded(R.string.bulk_accept_title);
    }
}
