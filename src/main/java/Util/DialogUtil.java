package Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * The app's shared dialogs: one progress dialog and one message dialog at a time.
 */
public final class DialogUtil {
    public static ProgressDialog progressDialog;
    private static AlertDialog messageDialog;

    /** Shows a progress dialog with message (replacing one already shown). */
    public static void showProgress(Activity activity, String message) {
        dismissProgress();
        progressDialog = ProgressDialog.show(activity, null, message);
        progressDialog.setCancelable(false);
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Shows message with an OK button. */
    public static void showMessage(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }
        messageDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Closes the dialogs still open (e.g. when activity starts afresh). */
    public static void dismissAll(Activity activity) {
        dismissProgress();
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        messageDialog = null;
    }

    // editprof: verification state.
    /** Tells the member the verification state the server sent (AppState.FMS_STATUS). */
    public static void showFmsStatus() {
        android.widget.Toast.makeText(com.seldenor.BmAppstate.getInstance().getContext(), com.seldenor.AppState.FMS_STATUS, android.widget.Toast.LENGTH_LONG).show();
    }

    /** regHome: shows the shared progress dialog again, when one is held. */
    public static void show() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
