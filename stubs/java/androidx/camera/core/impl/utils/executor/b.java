// Stand-in for CameraX's DirectExecutor under its R8 name b: runs a task at once on the caller.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class b implements Executor {
    public static final b INSTANCE = new b();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
