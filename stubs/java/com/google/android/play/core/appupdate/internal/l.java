// Stand-in for Play Core's app-update install-state receiver under its R8 name l: a
// BroadcastReceiver (no Play Store is here, so nothing sends it install states).
package com.google.android.play.core.appupdate.internal;

import android.content.BroadcastReceiver;

public abstract class l extends BroadcastReceiver {
}
