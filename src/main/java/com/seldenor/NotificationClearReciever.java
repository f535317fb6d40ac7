/*
 * Removes from the app's preference file every entry whose key begins with the missed-call prefix,
 * so each stored missed-call count is gone once the notification is dismissed.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import storage.PreferenceStore;

/**
 * A missed-call notification was dismissed (Util.MissedCallNotifier's delete intent): the stored
 * missed-call counts start again from nothing.
 */
public class NotificationClearReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences(PreferenceStore.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(com.seldenor.common.Constants.VOIP_MISSED_CALL_KEY)) {
                editor.remove(key);
            }
        }
        // All removals go into one editor and are written together, in the background, by apply.
        editor.apply();
    }
}
