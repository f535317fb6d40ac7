// Stand-in for androidx.transition.Transition under its R8 name m: only its listener type d and the
// listener-notification type e that the app's merged classes (Util.Helpers) implement or call.
package androidx.transition;

public abstract class m {
    /** A transition listener; a() is the notification Util.Helpers sends. */
    public interface d {
        void a();
    }

    /** Notifies one listener of one transition. */
    public interface e {
        void e(d listener, m transition);
    }
}
