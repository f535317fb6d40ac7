// Stand-in for androidx.core.app.TaskStackBuilder under its release-build name C: the intents M to
// start together, and f(options), the PendingIntent that starts them.
package androidx.core.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class C {
    private final Context context;
    public final ArrayList<Intent> M = new ArrayList<>();

    public C(Context context) {
        this.context = context;
    }

    public PendingIntent f(Bundle options) {
        if (M.isEmpty()) throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        return PendingIntent.getActivities(context, 0, M.toArray(new Intent[0]),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options);
    }
}
