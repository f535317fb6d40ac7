// Stand-in for the liveness-check SDK's LivenessHelper: with(activity, authKey).start() would open the
// SDK's selfie-liveness camera, which answers the activity with request code 666. The service and the
// camera can't be had here, so start() opens nothing and no 666 result comes.
package co.quarofen.livenesscheck;

import android.app.Activity;

public final class LivenessHelper {
    private final Activity activity;
    private final String authKey;

    private LivenessHelper(Activity activity, String authKey) {
        this.activity = activity;
        this.authKey = authKey;
    }

    public static LivenessHelper with(Activity activity, String authKey) {
        return new LivenessHelper(activity, authKey);
    }

    public void start() {
    }
}
