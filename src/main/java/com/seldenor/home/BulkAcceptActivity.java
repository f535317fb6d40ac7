package com.seldenor.home;

/**
 * The screen that offers to answer pending requests of one kind in one go (extras reqType,
 * reqDetail, FromSource, ReqTitle), opened after a profile edit that fulfils such requests; here a
 * plain screen.
 */
public class BulkAcceptActivity extends BaseActivity {
}
