// Stand-in for Crashlytics' analytics event receiver under its R8 name a: f(params) takes one event's
// parameters.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface a {
    void f(Bundle params);
}
