package com.seldenor.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.login.contextwrapper;

/**
 * The app's base for its plain screens (reset password, logout …); the screens of this build use
 * only what AppCompatActivity gives, in the app's language (login.contextwrapper).
 */
public class BaseActivity extends AppCompatActivity {
    /** The language the app asks the server for ("lang"), which its screens are shown in too. */
    public static final String APP_LANGUAGE = "en";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(contextwrapper.wrap(newBase, APP_LANGUAGE));
    }

    /** The screen's title (the action bar's, when it has one). */
    public void setToolbarTitle(String title) {
        setTitle(title);
    }
    /** Shows title in the screen's action bar (the extra texts are not shown). */
    public void setToolbarTitle(String title, String... extra) {
        setTitle(title);
    }

    /**
     * For a screen whose page is not in the first commit: shows its title and what its caller handed
     * it (each extra as "name: value"), in a column the screen can add to.
     */
    protected LinearLayout showHanded(int titleRes) {
        setTitle(titleRes);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(titleRes);
        column.addView(title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new java.util.TreeSet<>(extras.keySet())) {
                TextView line = new TextView(this);
                line.setText(key + ": " + extras.get(key));
                column.addView(line);
            }
        }
        setContentView(column);
        return column;
    }
}
