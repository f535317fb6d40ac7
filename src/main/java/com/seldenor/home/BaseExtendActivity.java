package com.seldenor.home;

/**
 * Base of the app's dialog-style screens (view phone number, shortlist, add horoscope); they use
 * only what BaseActivity gives.
 */
public class BaseExtendActivity extends BaseActivity {
}
