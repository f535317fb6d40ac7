// Stand-in for Play services' internal Identity client under its obfuscated name: made for an activity
// with the client's Api key (k), options and settings. Play services aren't on this host, so it only
// holds what it was given.
package com.google.android.gms.internal.auth_api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.identity.c;
import com.google.android.gms.auth.api.identity.j;
import com.google.android.gms.common.api.d;

public final class e implements c {
    /** The Api key of this client. */
    public static final Object k = new Object();

    private final Activity activity;
    private final j options;

    public e(Activity activity, Context context, Object api, j options, d.a settings) {
        this.activity = activity;
        this.options = options;
    }
}
