/*
 * Glide target that posts a notification once its image request settles. A loaded bitmap or, on
 * failure, the app launcher icon decoded from resources goes to
 * MissedCallNotifier.postNotification with the stored manager, builder and id. Clearing the load
 * does nothing.
 */
package Util;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.seldenor.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NotificationIconTarget extends CustomTarget {
    public final Context context;
    public final androidx.core.app.q builder;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final MissedCallNotifier notifier;

    public NotificationIconTarget(int i, MissedCallNotifier missedCallNotifier, NotificationManager notificationManager, Context context, androidx.core.app.q notificationBuilder) {
        super();
        this.notifier = missedCallNotifier;
        this.context = context;
        this.notificationManager = notificationManager;
        this.builder = notificationBuilder;
        this.notificationId = i;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The superclass handler runs before the fallback icon is decoded.
        super.onLoadFailed(drawable);
        // Decoding the launcher icon means a failed image load still results in a posted
        // notification.
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_launcher);
        MissedCallNotifier missedCallNotifier = this.notifier;
        NotificationManager notificationManager = this.notificationManager;
        androidx.core.app.q notificationBuilder = this.builder;
        int i = this.notificationId;
        // getClass() raises NullPointerException if notifier is null, even though the method
        // called next is static.
        missedCallNotifier.getClass();
        MissedCallNotifier.postNotification(notificationManager, notificationBuilder, i, bitmapDecodeResource);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, Transition transition) {
        // The cast assumes the request was loaded as a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        MissedCallNotifier missedCallNotifier = this.notifier;
        NotificationManager notificationManager = this.notificationManager;
        androidx.core.app.q notificationBuilder = this.builder;
        int i = this.notificationId;
        missedCallNotifier.getClass();
        MissedCallNotifier.postNotification(notificationManager, notificationBuilder, i, bitmap);
    }
}
