// Stand-in for androidx.core.app.NotificationCompat.Builder under its release-build name q: the fields
// and methods the app sets (title e, text f, content intent g, priority k, progress n/o/p, custom view
// x, the notification B for icon and delete intent), built into an android.app.Notification by b().
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public class q {
    private final Context context;
    private final String channelId;
    private final List<Notification.Action> actions = new ArrayList<>();
    private Bitmap largeIcon;
    private s style;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int k;
    public int n;
    public int o;
    public boolean p;
    public RemoteViews x;
    public Notification B = new Notification();

    public q(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        B.when = System.currentTimeMillis();
    }

    /** The text as shown: at most 5120 characters. */
    public static CharSequence c(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** addAction */
    public q a(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(icon == 0 ? null : Icon.createWithResource(context, icon), title, intent).build());
        return this;
    }

    /** setAutoCancel */
    public q d(boolean autoCancel) {
        f(Notification.FLAG_AUTO_CANCEL, autoCancel);
        return this;
    }

    /** sets or clears a flag of the notification */
    public void f(int flag, boolean set) {
        B.flags = set ? B.flags | flag : B.flags & ~flag;
    }

    /** setLargeIcon */
    public q g(Bitmap bitmap) {
        largeIcon = bitmap;
        return this;
    }

    /** setStyle */
    public q i(s style) {
        this.style = style;
        return this;
    }

    /** build */
    public Notification b() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(e).setContentText(f).setContentIntent(g).setPriority(k)
                .setWhen(B.when).setDeleteIntent(B.deleteIntent).setLargeIcon(largeIcon);
        if (B.icon != 0) builder.setSmallIcon(B.icon);
        if (n != 0 || p) builder.setProgress(n, o, p);
        if (x != null) builder.setCustomContentView(x);
        if (style != null) builder.setStyle(new Notification.DecoratedCustomViewStyle());
        for (Notification.Action action : actions) builder.addAction(action);
        Notification notification = builder.build();
        notification.flags |= B.flags;
        return notification;
    }
}
