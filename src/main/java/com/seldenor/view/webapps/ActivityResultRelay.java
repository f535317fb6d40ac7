/*
 * Bridges two callback interfaces to a single WebAppsFragment: an activity result goes to the
 * fragment's static handleActivityResult, and a completed Intent goes to the fragment's own
 * onReceive.
 */
package com.seldenor.view.webapps;

import Util.CompletionListener;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultRelay implements ActivityResultCallback<ActivityResult>, CompletionListener {
    public final WebAppsFragment fragment;
    public ActivityResultRelay(WebAppsFragment webAppsFragment) {
        this.fragment = webAppsFragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The static helper takes the fragment as its first argument, so the relay holds no state
        // beyond this reference.
        WebAppsFragment.handleActivityResult(this.fragment, result);
    }

    @Override
    public void onComplete(Intent intent) {
        this.fragment.onReceive(intent);
    }
}
