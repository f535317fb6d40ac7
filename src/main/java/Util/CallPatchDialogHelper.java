package Util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;

/**
 * The call-patching dialogs of a profile: the connect dialog (limit crossed / unable to connect,
 * closed through DialogCancelListener) and the call-details dialog (closed through
 * DialogConfirmListener), and the selfie-gesture popup of the trust badges. Each button dismisses
 * its dialog and then hands on to the caller's DialogCallback.
 */
public class CallPatchDialogHelper {
    /** The helper whose dialogs are up (DialogCancelListener reads it when it is made). */
    public static CallPatchDialogHelper helper;
    public static final CallPatchDialogHelper instance = new CallPatchDialogHelper();

    public Dialog cancelDialog;
    public Dialog confirmDialog;

    /** The connect dialog: the member, the reason, and a button that closes it. */
    public void showConnectDialog(Activity activity, String name, String imageUrl, String message, DialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        helper = this;
        cancelDialog = new Dialog(activity);
        LinearLayout content = column(activity, name, imageUrl, message);
        Button close = button(activity, "OK");
        close.setOnClickListener(new DialogCancelListener(callback));
        content.addView(close);
        cancelDialog.setContentView(content);
        cancelDialog.show();
    }

    /** The call-details dialog: duration, numbers and attempts of the member's calls. */
    public void showCallDetails(Activity activity, String name, String imageUrl, Object duration, Object phoneCount,
                                Object attempts, Object patchNumber, DialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        helper = this;
        confirmDialog = new Dialog(activity);
        String details = "Call duration: " + duration + "\nPhone numbers: " + phoneCount
                + "\nCall attempts: " + attempts + "\nCall number: " + patchNumber;
        LinearLayout content = column(activity, name, imageUrl, details);
        Button ok = button(activity, "Call now");
        ok.setOnClickListener(new DialogConfirmListener(this, callback));
        content.addView(ok);
        confirmDialog.setContentView(content);
        confirmDialog.show();
    }

    /** The gesture popup: the gesture to copy in the selfie, and a button that goes on. */
    public static void show(Activity activity, String gestureImageUrl, DialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        LinearLayout content = column(activity, null, gestureImageUrl, "Copy this gesture in your selfie");
        Button go = button(activity, "Take selfie");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    callback.voiceCallBack(dialog);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        content.addView(go);
        dialog.setContentView(content);
        dialog.show();
    }

    private static LinearLayout column(Activity activity, String title, String imageUrl, String message) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageView image = new ImageView(activity);
            Glide.with(activity).load(imageUrl).into(image);
            content.addView(image, new LinearLayout.LayoutParams(200, 200));
        }
        if (title != null) {
            TextView name = new TextView(activity);
            name.setText(title);
            content.addView(name);
        }
        TextView text = new TextView(activity);
        text.setText(message == null ? "" : message);
        content.addView(text);
        return content;
    }

    private static Button button(Activity activity, String label) {
        Button button = new Button(activity);
        button.setText(label);
        return button;
    }
}
