package com.seldenor.socketchat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat window with one member (extras MemID, MemName, MemPhoto, MemAge, MemCity, BLOCKED,
 * IGNORED, LASTLOGIN, MemOnlineStatus), as far as this build reaches it: it shows whom the chat is
 * with. BLOCKED is the open chat's block state, which other screens keep in step.
 */
public class SocketChatWindow extends AppCompatActivity {
    public static String BLOCKED = "N";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String name = getIntent().getStringExtra("MemName");
        String id = getIntent().getStringExtra("MemID");
        BLOCKED = getIntent().getStringExtra("BLOCKED") != null ? getIntent().getStringExtra("BLOCKED") : "N";
        title.setText(name + " (" + id + ")");
        setContentView(title);
    }
}
