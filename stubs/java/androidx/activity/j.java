// Stand-in for androidx.activity's lifecycle-bound back callback under its R8 name j: it holds a
// callback that is added to the dispatcher while its owner is started and removed when stopped or
// destroyed (b routes one lifecycle event). e is its executor type.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public class j {
    public interface e extends Executor {
    }

    public final OnBackPressedCallback callback;

    public j(OnBackPressedCallback callback) {
        this.callback = callback;
    }

    public static void b(OnBackPressedDispatcher dispatcher, j handler, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            if (!dispatcher.c.contains(handler.callback)) {
                dispatcher.c.add(handler.callback);
            }
        } else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
            dispatcher.c.remove(handler.callback);
            if (dispatcher.d == handler.callback) {
                dispatcher.d = null;
            }
        }
    }
}
