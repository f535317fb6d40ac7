/*
 * Runnable with two modes set by the constructor. Mode 0 shows an upload-result toast and
 * dismisses the shared progress dialog. Mode 1 sets the camera control's active flag to the given
 * value: on activation it sends an update that was held back, and on deactivation it fails the
 * outstanding completer with an exception.
 */
package Util;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.widget.g0;

public final class UploadCompletionRunnable implements Runnable {
    /**
     * 0 comes from the Activity constructor and 1 from the camera-control constructor.
     */
    public final int mode;
    public final boolean success;
    public final Object target;

    public UploadCompletionRunnable(Activity activity, boolean uploaded) {
        this.mode = 0;
        this.success = uploaded;
        this.target = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.success ? "Upload successful" : "Upload failed";
                Toast.makeText((Activity) this.target, str, 0).show();
                MediaUploadHelper.progressDialog.dismiss();
                return;
            default:
                androidx.camera.camera2.interop.a cameraControl = (androidx.camera.camera2.interop.a) this.target;
                boolean wasActive = cameraControl.a;
                boolean active = this.success;
                // Nothing happens when the requested state equals the current one.
                if (wasActive != active) {
                    cameraControl.a = active;
                    if (active) {
                        // Apply the update that was held back while the control was inactive
                        if (cameraControl.b) {
                            androidx.camera.camera2.internal.r controlImpl = cameraControl.c;
                            controlImpl.getClass();
                            // The held update runs as a future with listener g0 on executor d;
                            // resetting b afterward keeps the next activation from sending it
                            // again.
                            androidx.camera.core.impl.utils.futures.k.d(androidx.concurrent.futures.b.a(new androidx.camera.camera2.internal.k(controlImpl, 0))).a(new g0(cameraControl, 2), cameraControl.d);
                            cameraControl.b = false;
                            return;
                        }
                        return;
                    }
                    androidx.camera.core.m inactiveException = new androidx.camera.core.m("The camera control has became inactive.");
                    androidx.concurrent.futures.b.a<Void> completer = cameraControl.g;
                    // Clearing g after failing it means the same completer is never completed
                    // twice.
                    if (completer != null) {
                        completer.b(inactiveException);
                        cameraControl.g = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public UploadCompletionRunnable(androidx.camera.camera2.interop.a cameraControl, boolean active) {
        this.mode = 1;
        this.target = cameraControl;
        this.success = active;
    }
}
