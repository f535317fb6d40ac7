// Stand-in for com.amplifyframework.core.Amplify: keeps the added plugins and configures each from
// its section of the configuration. Configuring again (a new Application in the same process, as under
// tests) configures the plugins anew.
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.plugin.Plugin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Amplify {
    private static final Map<String, Plugin<?>> plugins = new LinkedHashMap<>();

    private Amplify() {
    }

    public static synchronized void addPlugin(Plugin<?> plugin) {
        plugins.put(plugin.getPluginKey(), plugin);
    }

    public static synchronized void configure(AmplifyConfiguration configuration, Context context) throws AmplifyException {
        for (Plugin<?> plugin : plugins.values()) {
            plugin.configure(configuration.forPlugin(plugin.getPluginKey()), context.getApplicationContext());
        }
    }

    /** Configures one category for the app (the merged camera2.internal.y calls it). */
    public static void a(com.amplifyframework.core.category.Category category, Context context) {
        category.configured = true;
    }
}
