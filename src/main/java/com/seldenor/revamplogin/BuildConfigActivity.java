package com.seldenor.revamplogin;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.e0;

/**
 * The build-settings page (its screen is not in the first commit); holds the handlers that the
 * merged listener classes call.
 */
public class BuildConfigActivity extends AppCompatActivity {

    /** Window-insets handler: pads the view by the system bars so content stays clear of them. */
    public static e0 applyWindowInsets(View view, e0 insets) {
        if (insets != null && insets.insets != null) {
            view.setPadding(insets.insets.getSystemWindowInsetLeft(), insets.insets.getSystemWindowInsetTop(),
                    insets.insets.getSystemWindowInsetRight(), insets.insets.getSystemWindowInsetBottom());
        }
        return insets;
    }

    /** A build setting's switch (CheckChangeForwarder): its state is kept under the switch's id name. */
    public static void onSwitchCheckedChanged(android.widget.CompoundButton button, boolean checked) {
        String name = button.getId() == View.NO_ID ? "switch" : button.getResources().getResourceEntryName(button.getId());
        storage.PreferenceStore.putValue("BuildConfig_" + name, checked);
    }
}
