// Stand-in for Remote Config's config cache under its R8 name f: b() is the task of the configs it
// holds (fetched or active).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class f {
    public Map<String, String> configs;

    public Task<Map<String, String>> b() {
        return Tasks.forResult(configs);
    }
}
