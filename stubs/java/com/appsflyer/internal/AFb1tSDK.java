// Stand-in for an AppsFlyer SDK internal under its name AFb1tSDK: d(sdk, context, intent) takes a
// deep-link intent; attribution is a plain stand-in, so the last intent is only kept.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFb1tSDK {
    public Intent lastIntent;

    public static void d(AFb1tSDK sdk, Context context, Intent intent) {
        sdk.lastIntent = intent;
    }

    public static void a(AFd1pSDK task) {
        task.ran = true;
    }
}
