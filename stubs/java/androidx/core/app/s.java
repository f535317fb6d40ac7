// Stand-in for androidx.core.app.NotificationCompat.DecoratedCustomViewStyle under its release-build
// name s: a notification given this style shows its custom view inside the system's decoration.
package androidx.core.app;

public class s {
}
