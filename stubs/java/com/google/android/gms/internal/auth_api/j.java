// Stand-in for Play services' internal SignInClient under its obfuscated name. Play services aren't on
// this host, so it only holds its activity and options.
package com.google.android.gms.internal.auth_api;

import android.app.Activity;

import com.google.android.gms.auth.api.identity.f;
import com.google.android.gms.auth.api.identity.o;

public final class j implements f {
    private final Activity activity;
    private final o options;

    public j(Activity activity, o options) {
        this.activity = activity;
        this.options = options;
    }
}
