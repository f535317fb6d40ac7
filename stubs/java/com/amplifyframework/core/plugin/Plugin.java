// Stand-in for com.amplifyframework.core.plugin.Plugin: a category plugin, configured from its
// section of the Amplify configuration.
package com.amplifyframework.core.plugin;

import android.content.Context;

import com.amplifyframework.AmplifyException;

import org.json.JSONObject;

public interface Plugin<E> {
    String getPluginKey();

    void configure(JSONObject pluginConfiguration, Context context) throws AmplifyException;
}
