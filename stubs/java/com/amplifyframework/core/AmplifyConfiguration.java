// Stand-in for com.amplifyframework.core.AmplifyConfiguration: the JSON configuration read from a raw
// resource ({"<category>": {"plugins": {"<plugin key>": {...}}}}).
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class AmplifyConfiguration {
    private final JSONObject json;

    private AmplifyConfiguration(JSONObject json) {
        this.json = json;
    }

    public static AmplifyConfiguration fromConfigFile(Context context, int configFileResourceId) throws AmplifyException {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new AmplifyConfiguration(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
        } catch (IOException | JSONException | android.content.res.Resources.NotFoundException e) {
            throw new AmplifyException("Failed to read the Amplify configuration file", e,
                    "Check that the configuration resource exists and holds valid JSON.");
        }
    }

    /** The configuration of the plugin with this key, or an empty object when none is given. */
    JSONObject forPlugin(String pluginKey) {
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            JSONObject category = json.optJSONObject(it.next());
            JSONObject plugins = category != null ? category.optJSONObject("plugins") : null;
            if (plugins != null && plugins.optJSONObject(pluginKey) != null) return plugins.optJSONObject(pluginKey);
        }
        return new JSONObject();
    }
}
