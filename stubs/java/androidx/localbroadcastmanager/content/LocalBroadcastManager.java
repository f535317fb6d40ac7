// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager: broadcasts within the app, to
// the receivers registered here whose filter matches.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context context;
    private final List<Object[]> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) { this.context = context; }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new LocalBroadcastManager(app);
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(r -> r[0] == receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Object[] r : receivers) {
                // Only the action is compared here; the library matches the whole IntentFilter,
                // including type, scheme, data and categories.
                if (((IntentFilter) r[1]).hasAction(intent.getAction())) matched.add((BroadcastReceiver) r[0]);
            }
        }
        // Receivers run on the caller's thread before sendBroadcast returns, unlike the library,
        // which queues delivery to the main thread.
        for (BroadcastReceiver b : matched) b.onReceive(context, intent);
        return !matched.isEmpty();
    }
}
