/*
 * Requests the member's chat list once in onCreate and fills a RecyclerView with one formatted
 * line per chat. A good reply sets the static title and pushes the reply into mChats, whose
 * observer rebuilds rows, the same list the adapter holds. A failed or refused reply shows the
 * empty-list text instead. A tap looks the chat up by position in the stored reply and opens
 * SocketChatWindow for that member.
 */
package com.seldenor.ui.myChats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.socketchat.SocketChatWindow;

import java.util.ArrayList;

import parser.MyChatResponse;
import retrofit2.Response;

/**
 * The member's chats: the server's list of the members a message passed with (the title through
 * MyChatTitleObserver, the list through MyChatsObserver 0); a tap on a chat opens it.
 */
public class MyChatActivity extends AppCompatActivity implements NetRequestListenerNew {
    /**
     * This request code is passed both to getAPIParam and to addToEnqueue, with this activity as
     * the callback.
     */
    static final int MY_CHATS = 1852;
    /**
     * Static, so it outlives the activity and is shared by every instance; onTitleChanged never
     * leaves it null.
     */
    static String title = "";
    MyChatResponse chats;
    private TextView titleView;
    final ArrayList<String> rows = new ArrayList<>();
    private MyChatAdapter adapter;
    final MutableLiveData<String> mTitle = new MutableLiveData<>();
    final MutableLiveData<MyChatResponse> mChats = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_chat_activity);
        setTitle(R.string.home_menu_chats);
        titleView = findViewById(R.id.my_chats_title);
        // rows is handed over by reference, so the later clear and add in onChatResponse change
        // what the adapter shows; MyChatAdapter calls this lambda only for positions above
        // NO_POSITION.
        adapter = new MyChatAdapter(rows, position -> {
            // The position indexes the stored reply because rows are built from CHATLIST in the
            // same order.
            MyChatResponse.Chat chat = chats.CHATLIST.get(position);
            startActivity(new Intent(this, SocketChatWindow.class).putExtra("MemID", chat.ID).putExtra("MemName", chat.NAME));
            // The adapter takes a Kotlin (Int) -> Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.my_chats_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mTitle.observe(this, new MyChatTitleObserver());
        mChats.observe(this, new MyChatsObserver(this, 0));
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.getMyChats(ConstantsNew.getMemberMatriId(), new UrlparserNew().getAPIParam(MY_CHATS)), this, MY_CHATS);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        MyChatResponse reply = NetRequestListenerNew.bodyOf(result, MyChatResponse.class);
        // A missing body, or any RESPONSECODE other than 1, goes to the error path, which only
        // shows the empty-list text.
        if (reply == null || reply.RESPONSECODE != 1) {
            onReceiveError(request, "", apiurl);
            return;
        }
        mTitle.setValue(reply.TITLE);
        // Sets the static title directly, turning null into an empty string, before the next line
        // shows it.
        onTitleChanged(reply.TITLE);
        titleView.setText(title);
        mChats.setValue(reply);
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        titleView.setText(R.string.my_chats_empty);
    }

    /** MyChatTitleObserver: the title of the chats screen. */
    public static void onTitleChanged(String value) {
        title = value == null ? "" : value;
    }

    /** MyChatsObserver mode 0: the chats reply; each chat shows its member and last message. */
    public static void onChatResponse(MyChatActivity target, MyChatResponse response) {
        target.chats = response;
        target.rows.clear();
        for (MyChatResponse.Chat chat : response.CHATLIST) {
            target.rows.add(target.getString(R.string.my_chats_row, chat.NAME, chat.MESSAGE, chat.DATE));
        }
        target.adapter.notifyDataSetChanged();
        // An empty CHATLIST replaces the title text with the empty-list message after the list is
        // cleared.
        if (target.rows.isEmpty()) target.titleView.setText(R.string.my_chats_empty);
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
