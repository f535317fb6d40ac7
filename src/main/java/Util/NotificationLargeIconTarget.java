/*
 * Glide target that finishes building a notification when its image request ends. Success passes
 * the loaded bitmap, and failure passes the launcher icon decoded from resources, both into
 * MissedCallNotifier.postNotification along with the manager, builder and id captured at
 * construction. onLoadCleared is empty.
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

public final class NotificationLargeIconTarget extends CustomTarget {
    public final Context context;
    public final androidx.core.app.q builder;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final MissedCallNotifier notifier;

    public NotificationLargeIconTarget(int i, MissedCallNotifier missedCallNotifier, NotificationManager notificationManager, Context context, androidx.core.app.q notificationBuilder) {
        super();
        this.notifier = missedCallNotifier;
        this.notificationManager = notificationManager;
        this.builder = notificationBuilder;
        this.notificationId = i;
        this.context = context;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // The superclass failure handling runs before the fallback path.
        super.onLoadFailed(drawable);
        // The launcher icon stands in for the missing image, so posting still goes ahead when
        // loading fails.
        Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_launcher);
        MissedCallNotifier missedCallNotifier = this.notifier;
        NotificationManager notificationManager = this.notificationManager;
        androidx.core.app.q notificationBuilder = this.builder;
        int i = this.notificationId;
        // getClass() only forces a null check on notifier before the static call.
        missedCallNotifier.getClass();
        MissedCallNotifier.postNotification(notificationManager, notificationBuilder, i, bitmapDecodeResource);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull Object obj, Transition transition) {
        // The cast requires the request to deliver a Bitmap; a Drawable or other type would throw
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
