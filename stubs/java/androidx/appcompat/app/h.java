// Stand-in for androidx.appcompat.app.AppCompatDelegate under its obfuscated name: the code only touches
// the static serial executor (M, of type c) to load the class early.
package androidx.appcompat.app;

import java.util.concurrent.Executor;

public abstract class h {
    public static final c M = new c();

    /** Runs the tasks handed to it in turn, on the calling thread. */
    public static final class c implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
