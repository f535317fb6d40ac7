// Stand-in for WorkManager's SystemAlarmDispatcher under its R8 name d: c(dispatcher) processes the
// commands waiting in it.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayDeque;

public class d {
    public final ArrayDeque<Runnable> commands = new ArrayDeque<>();

    public static void c(d dispatcher) {
        Runnable command;
        while ((command = dispatcher.commands.poll()) != null) command.run();
    }
}
