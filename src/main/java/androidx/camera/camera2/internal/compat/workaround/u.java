package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;

import com.seldenor.common.AnalyticsManager;

import storage.PreferenceStore;

/**
 * App state and helpers of the registration and install flow (the app's own, under this name).
 */
public class u {
    /**
     * Reports the first open of the app as a conversion, once per conversion id.
     */
    public static void n(Context context, String conversionId) {
        String key = "conversion_reported_" + conversionId;
        if (!(Boolean) PreferenceStore.getInstance().get(false, key)) {
            AnalyticsManager.sendEvent("Conversion", conversionId, "AppOpen");
            PreferenceStore.getInstance().put(key, true);
        }
    }
}
