// Stand-in for com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin: the Cognito auth plugin; it
// keeps its configuration (user and identity pool settings). Cognito itself isn't reachable here.
package com.amplifyframework.auth.cognito;

import android.content.Context;

import com.amplifyframework.core.plugin.Plugin;

import org.json.JSONObject;

public final class AWSCognitoAuthPlugin implements Plugin<Object> {
    private JSONObject configuration = new JSONObject();

    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        this.configuration = pluginConfiguration;
    }
}
