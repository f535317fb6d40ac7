// Stand-in for androidx.transition.Transition under its R8 name m: only its listener type d and the
// listener-notification type e that the app's merged classes (Util.Helpers) implement or call.
package androidx.transition;

public abstract class m {
    /** A transition listener; a() is the notification Util.Helpers sends. */
    public interface d {
        void a();

        /** The notification Util.CommonHelper sends (with the transition). */
        void e(m transition);

        /** The notifications RetrofitBase.ThreadJsonAdapter (g) and CallbackDispatcher's X (c) send. */
        void g();

        void c(m transition);
    }

    /** Notifies one listener of one transition. */
    public interface e {
        void e(d listener, m transition);
    }
}
