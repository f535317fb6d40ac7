package com.seldenor.revamplogin;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.e0;

import com.seldenor.R;

/**
 * The build-settings page (its screen is not in the first commit): what the handlers that the
 * merged listener classes call give it, a setting's switch kept under its id name
 * (CheckChangeForwarder), padding for the system bars (camera2 internal X) and a done button
 * (Util.ActionClickListener case 3). HomeScreen's menu opens it.
 */
public class BuildConfigActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_config);
        androidx.camera.camera2.internal.X insetsListener = new androidx.camera.camera2.internal.X(0);
        findViewById(R.id.build_config_root).setOnApplyWindowInsetsListener((v, insets) -> insetsListener.b(v, new e0(insets)).insets);
        CompoundButton setting = findViewById(R.id.build_config_switch);
        setting.setChecked((Boolean) storage.PreferenceStore.getValue(false, "BuildConfig_build_config_switch"));
        setting.setOnCheckedChangeListener(new CheckChangeForwarder());
        findViewById(R.id.build_config_done).setOnClickListener(new Util.ActionClickListener(this, 3));
    }

    /** Done (Util.ActionClickListener case 3): the settings are kept as they are switched, so the page closes. */
    public static void handleActionClick(BuildConfigActivity activity, View view) {
        activity.finish();
    }

    /** Window-insets handler: pads the view by the system bars so content stays clear of them. */
    public static e0 applyWindowInsets(View view, e0 insets) {
        if (insets != null && insets.insets != null) {
            view.setPadding(insets.insets.getSystemWindowInsetLeft(), insets.insets.getSystemWindowInsetTop(),
                    insets.insets.getSystemWindowInsetRight(), insets.insets.getSystemWindowInsetBottom());
        }
        return insets;
    }

    /** A build setting's switch (CheckChangeForwarder): its state is kept under the switch's id name and written to the day's log file (FileLogger). */
    public static void onSwitchCheckedChanged(android.widget.CompoundButton button, boolean checked) {
        String name = button.getId() == View.NO_ID ? "switch" : button.getResources().getResourceEntryName(button.getId());
        storage.PreferenceStore.putValue("BuildConfig_" + name, checked);
        new FileLogger(button.getContext()).write("BuildConfig_" + name + " = " + checked);
    }
}
