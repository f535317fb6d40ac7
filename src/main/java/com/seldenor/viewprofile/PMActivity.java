package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.home.BaseActivity;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;

import parser.CommunicationResponse;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The personal-message screen the profile and its dialogs open for a member (extras MatriId,
 * Member_Name, CommunicationId): the member writes a message and sends it (SEND_MAIL, paid members
 * only, as the back end decides); an empty text is refused on the field. A sent message closes the
 * screen with the communication id (30, a new message) as its result, carrying the answer the
 * profile page shows; a refusal shows the server's message.
 */
public class PMActivity extends BaseActivity implements NetRequestListenerNew {
    protected String matriId;
    protected ApiInterface api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_send_screen);
        matriId = getIntent().getStringExtra("MatriId");
        api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        ((TextView) findViewById(R.id.vp_screen_title)).setText(getString(R.string.pm_title, getIntent().getStringExtra("Member_Name")));
        findViewById(R.id.vp_screen_send).setOnClickListener(v -> send(message()));
        findViewById(R.id.vp_screen_cancel).setOnClickListener(v -> finish());
    }

    protected String message() {
        return ((EditText) findViewById(R.id.vp_screen_message)).getText().toString();
    }

    /** "member id~app version code", the first argument of the back-end calls. */
    protected static String reqId() {
        return ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE;
    }

    protected void send(String message) {
        if (message.trim().isEmpty()) {
            ((EditText) findViewById(R.id.vp_screen_message)).setError(getString(R.string.vp_screen_message_hint));
            return;
        }
        enqueue(api.sendmail(reqId(), new UrlparserNew().getAPIParam(RequestTypeNew.SEND_MAIL, matriId, message)), RequestTypeNew.SEND_MAIL);
    }

    protected void enqueue(Call<?> call, int request) {
        findViewById(R.id.vp_screen_error).setVisibility(View.GONE);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(call, this, request);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        CommunicationResponse answer = NetRequestListenerNew.bodyOf(result, CommunicationResponse.class);
        if (answer != null && answer.RESPONSECODE == 1) {
            if (answer.OUTPUTMESSAGE != null) Toast.makeText(this, Constants.fromAppHtml(answer.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
            setResult(getIntent().getIntExtra("CommunicationId", 30), answer(new Intent().putExtra("MatriId", matriId), answer.RECORDLIST));
            finish();
        } else {
            showError(answer != null && answer.OUTPUTMESSAGE != null ? answer.OUTPUTMESSAGE : getString(R.string.error1));
        }
    }

    /** The communication's answer as the profile page reads it (ComAction* extras). */
    private static Intent answer(Intent intent, CommunicationResponse.CommunicationRecord record) {
        if (record == null) return intent;
        intent.putExtra("ComActionTag", record.COMACTIONTAG).putExtra("ComActionType", record.COMACTIONTYPE)
                .putExtra("ComActionHeading", record.COMACTIONHEADING).putExtra("ComActionContent", record.COMACTIONCONTENT)
                .putExtra("ComDate", record.COMDATE).putExtra("ComInfoId", record.COMINFOID);
        if (record.COMMUNICATIONACTION != null && record.COMMUNICATIONACTION.PRIMARYACTION != null) {
            intent.putExtra("PrimaryId", record.COMMUNICATIONACTION.PRIMARYACTION.ID).putExtra("PrimaryLabel", record.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
        }
        return intent;
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        showError(getString(R.string.error1));
    }

    protected void showError(String message) {
        TextView error = findViewById(R.id.vp_screen_error);
        error.setText(Constants.fromAppHtml(message));
        error.setVisibility(View.VISIBLE);
    }
}
