// Stand-in for Remote Config's activate step (an R8-merged lambda under androidx.transition.d): once
// the fetched and active configs are read, the fetched ones become active when they differ; the
// task's result tells whether they did.
package androidx.transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.Objects;

public final class d implements Continuation<java.util.List<Task<?>>, Task<Boolean>> {
    private final com.google.firebase.remoteconfig.d config;
    private final Task<Map<String, String>> fetched;
    private final Task<Map<String, String>> active;

    public d(com.google.firebase.remoteconfig.d config, Task fetched, Task active) {
        this.config = config;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<java.util.List<Task<?>>> all) {
        Map<String, String> newer = fetched.isSuccessful() ? fetched.getResult() : null;
        if (newer == null || Objects.equals(newer, active.isSuccessful() ? active.getResult() : null)) {
            return Tasks.forResult(false);
        }
        config.d.configs = newer;
        return Tasks.forResult(true);
    }
}
