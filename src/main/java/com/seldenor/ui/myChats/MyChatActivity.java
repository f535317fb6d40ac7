package com.seldenor.ui.myChats;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import parser.MyChatResponse;

/**
 * The member's chats list, as far as this build reaches it: the handlers its observers and click
 * shims call keep the title and the chats reply on the screen.
 */
public class MyChatActivity extends AppCompatActivity {
    static String title = "";
    MyChatResponse chats;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TextView(this);
        titleView.setText(title);
        setContentView(titleView);
    }

    /** MyChatTitleObserver: the title of the chats screen. */
    public static void onTitleChanged(String value) {
        title = value == null ? "" : value;
    }

    /** MyChatsObserver mode 0: the chats reply. */
    public static void onChatResponse(MyChatActivity target, MyChatResponse response) {
        target.chats = response;
    }

    /** ActionClickListener 9: the screen's action (back) closes it. */
    public static void handleActionClick(MyChatActivity target, View v) {
        target.finish();
    }

    /** ClickDispatcher: a tap on the screen's back view closes it. */
    public static void onViewClicked(MyChatActivity target, View v) {
        target.finish();
    }
}
