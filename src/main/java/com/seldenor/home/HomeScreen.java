package com.seldenor.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.R;

/**
 * The logged-in member's home: the host that login opens. Its tabs come with later work; for now it
 * greets the member by id.
 */
public class HomeScreen extends AppCompatActivity {
    /** Set when a web-apps page closed to go back to the home tabs. */
    public static boolean fromWebAppsFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        TextView welcome = findViewById(R.id.home_welcome);
        welcome.setText(getString(R.string.home_welcome, AppState.getInstance().getMemberMatriID()));
    }

    /** Closes the chat connection; this build opens none, so there is nothing to close. */
    public void disConnectSocket(int from) {
    }
}
