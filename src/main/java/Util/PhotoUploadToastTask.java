/*
 * Runnable that shows a short success or failure toast for a photo upload and dismisses the shared
 * progress dialog, but only when showToast is set.
 */
package Util;

import android.app.Activity;
import android.widget.Toast;

public final class PhotoUploadToastTask implements Runnable {
    public final Activity activity;
    public final boolean showToast;
    public final boolean success;

    public PhotoUploadToastTask(Activity activity, boolean uploaded, boolean show) {
        this.success = uploaded;
        this.showToast = show;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String str = this.success ? "Photo uploaded successfully" : "Photo upload failed";
        // When showToast is false the message is built but unused, and the progress dialog is left
        // open.
        if (this.showToast) {
            Toast.makeText(this.activity, str, 0).show();
            // MediaUploadHelper.progressDialog must be non-null here, or this throws.
            MediaUploadHelper.progressDialog.dismiss();
        }
    }
}
