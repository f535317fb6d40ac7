package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;

import com.seldenor.common.AnalyticsManager;

import storage.PreferenceStore;

/**
 * App state and helpers of the registration and install flow (the app's own, under this name).
 */
public class u {
    /** The member id of the profile being acted on now (upper case), set as a profile screen opens it. */
    public static String N;
    /** A second profile value that the profile screen clears together with N. */
    public static String P;
    // regHome: the registration's picks and the lists the server sent for them.
    /** The residing state, country, mother tongue, caste and religion picked. */
    public static int R;
    public static int S;
    public static int T;
    public static int U;
    public static int V;
    /** The gothra list (1187), subcaste list (1187) and city list (1010): key -> name. */
    public static java.util.LinkedHashMap<String, String> W;
    public static java.util.LinkedHashMap<String, String> X_2 = new java.util.LinkedHashMap<>();
    public static java.util.LinkedHashMap<String, String> Y;
    /** The education and occupation lists (1225): group -> (key -> name). */
    public static java.util.LinkedHashMap<String, java.util.LinkedHashMap<String, String>> Z;
    public static java.util.LinkedHashMap<String, java.util.LinkedHashMap<String, String>> a0;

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
