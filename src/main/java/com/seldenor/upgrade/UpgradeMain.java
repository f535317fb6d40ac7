package com.seldenor.upgrade;

import com.seldenor.home.BaseActivity;

/**
 * The upgrade (membership packages) screen that the app's upgrade prompts open; here a plain
 * screen.
 */
public class UpgradeMain extends BaseActivity {
}
