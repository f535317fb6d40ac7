/*
 * Lets the member type a reply to a communication and sends it to the back end as a mailbox
 * action. onCreate fills the title, the recipient line and the quoted last message from the
 * extras, and wires Send to send(). send() checks the text and queues the request with this
 * activity as listener. The network layer then calls onReceiveResult or onReceiveError, and only a
 * RESPONSECODE of 1 closes the screen.
 */
package com.seldenor.viewprofile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.home.BaseActivity;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;

import parser.MailBoxActionResponse;
import retrofit2.Response;

/**
 * The reply to a member's communication (the mailbox's and the profile dialogs' reply action;
 * extras MatriId, Member_Name, CommunicationId, CommunicationMsg, ComInfoId, LastCommunicationDate):
 * it shows whom and what the member replies to, and sends the typed reply as the mailbox action
 * CommunicationId on the communication ComInfoId. A sent reply closes the screen with RESULT_OK.
 */
public class reply_activity extends BaseActivity implements NetRequestListenerNew {
    /**
     * Assigned in onCreate before the Send listener is wired, so send() always finds it set.
     */
    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_activity);
        String name = getIntent().getStringExtra("Member_Name");
        setToolbarTitle(getString(R.string.reply_title, name));
        ((TextView) findViewById(R.id.reply_to)).setText(getString(R.string.reply_to, name, getIntent().getStringExtra("MatriId")));
        String last = getIntent().getStringExtra("CommunicationMsg");
        ((TextView) findViewById(R.id.reply_last_message)).setText(last == null || last.isEmpty() ? ""
                : getString(R.string.reply_last_message, last, String.valueOf(getIntent().getStringExtra("LastCommunicationDate"))));
        message = findViewById(R.id.reply_message);
        findViewById(R.id.reply_send).setOnClickListener(v -> send());
    }

    private void send() {
        // The trimmed text is both checked and sent, so surrounding spaces never reach the server
        // and a spaces-only reply counts as empty.
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            message.setError(getString(R.string.reply_hint));
            return;
        }
        // Without a CommunicationId extra the action is 2, sent as the string "2".
        String action = String.valueOf(getIntent().getIntExtra("CommunicationId", 2));
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        // The request code MAILBOX_ACTION comes back unchanged to this activity's onReceiveResult
        // or onReceiveError.
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.mailBoxAction(ConstantsNew.getMemberMatriId(),
                new UrlparserNew().getAPIParam(RequestTypeNew.MAILBOX_ACTION, String.valueOf(getIntent().getStringExtra("ComInfoId")), action, text)),
                this, RequestTypeNew.MAILBOX_ACTION);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        MailBoxActionResponse reply = NetRequestListenerNew.bodyOf(result, MailBoxActionResponse.class);
        // A body that cannot be read as MailBoxActionResponse is ignored, and the screen stays
        // open with the text intact.
        if (reply == null) return;
        // The server's message is shown whatever the outcome, so a refusal is explained too.
        if (reply.MESSAGE != null) Toast.makeText(this, reply.MESSAGE, Toast.LENGTH_SHORT).show();
        // Any other code leaves the screen open, so the member can edit and press Send again.
        if (reply.RESPONSECODE == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
