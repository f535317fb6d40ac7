/*
 * Opens My chats from the home menu as the sample member, waits for the stub server's one
 * conversation to bind, and checks the title count and row text. It then taps the row and inspects
 * the queued intent. The chat window is never launched, so only its target class and member id
 * extra are checked.
 */
package com.seldenor.ui.myChats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.socketchat.SocketChatWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyChatActivityTest {

    @Test
    public void theMembersChatsListAndATapOpensTheChat() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_chats);
        MyChatActivity screen = Robolectric.buildActivity(MyChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.my_chats_list);
        // The wait ends at exactly one row; the title's count must agree with it.
        StartApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals("My chats (1)", ((TextView) screen.findViewById(R.id.my_chats_title)).getText().toString());
        // Each row is a single TextView that joins the partner's name, the last message and its
        // date.
        assertEquals("Ravi Kumar: I liked your profile. Would you like to talk? (2026-12-14)", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent from the shadow instead of starting the chat
        // window.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(SocketChatWindow.class.getName(), chat.getComponent().getClassName());
        assertEquals("M1000002", chat.getStringExtra("MemID"));
    }
}
