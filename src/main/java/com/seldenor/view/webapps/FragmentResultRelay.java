/*
 * Forwards two kinds of result to a single WebAppsFragment. A List from an activity-result
 * contract goes to handleListResult, and a callback through method i of D goes to
 * handleFragmentResult.
 */
package com.seldenor.view.webapps;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.D;

import java.util.List;

public final class FragmentResultRelay implements ActivityResultCallback<List>, D {
    public final WebAppsFragment fragment;
    public FragmentResultRelay(WebAppsFragment webAppsFragment) {
        this.fragment = webAppsFragment;
    }

    @Override
    public void onActivityResult(List list) {
        WebAppsFragment.handleListResult(this.fragment, list);
    }

    @Override
    public void i(Bundle bundle, String str) {
        // The argument order is swapped: i receives the bundle and then the string, but
        // handleFragmentResult takes the string first.
        WebAppsFragment.handleFragmentResult(this.fragment, str, bundle);
    }
}
