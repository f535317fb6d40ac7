/*
 * Routes two asynchronous outcomes to a single WebAppsFragment. A successful task result goes to
 * handlePendingIntent, and a completed Intent goes to handleIntentResult.
 */
package com.seldenor.view.webapps;

import Util.CompletionListener;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

public final class IntentTaskRelay implements OnSuccessListener, CompletionListener {
    public final WebAppsFragment fragment;
    public IntentTaskRelay(WebAppsFragment webAppsFragment) {
        this.fragment = webAppsFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value arrives as Object and is cast to PendingIntent, so this listener fits
        // only tasks whose result is a PendingIntent. Any other result type throws
        // ClassCastException.
        WebAppsFragment.handlePendingIntent(this.fragment, (PendingIntent) obj);
    }

    @Override
    public void onComplete(Intent intent) {
        WebAppsFragment.handleIntentResult(this.fragment, intent);
    }
}
