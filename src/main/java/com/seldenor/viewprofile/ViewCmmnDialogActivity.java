package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.entity.NotesParser;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

import retrofit2.Response;

/**
 * The communication dialog of a profile (extras MatriId, Member_Name, CommunicationId or type,
 * NOTES). For a note (CommunicationId 1363) it shows the note and Send saves it at the back end,
 * closing with 1363 and the note once saved; for the other communications it shows whom they are
 * with. quick_remove_card asks the list screen to drop the acted-on card; returnIntentInitialize
 * makes the result handed back.
 */
public class ViewCmmnDialogActivity extends AppCompatActivity implements NetRequestListenerNew {
    public static boolean quick_remove_card = false;
    private static final int SAVE_NOTE = 1363;

    /** The result intent of a request answer: ACTIONTAKEN when the answer succeeded, ACTIONTYPE the request. */
    public Intent returnIntentInitialize(Object result, boolean actionTaken, int actionType) {
        Intent intent = new Intent();
        intent.putExtra("ACTIONTAKEN", actionTaken && result != null);
        intent.putExtra("ACTIONTYPE", actionType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_send_screen);
        String name = getIntent().getStringExtra("Member_Name");
        String id = getIntent().getStringExtra("MatriId");
        boolean note = getIntent().getIntExtra("CommunicationId", 0) == SAVE_NOTE;
        ((TextView) findViewById(R.id.vp_screen_title)).setText(note ? getString(R.string.cmmn_save_note, name) : getString(R.string.cmmn_title, name, id));
        ((TextView) findViewById(R.id.vp_screen_text)).setText(note ? getIntent().getStringExtra("NOTES") : "");
        findViewById(R.id.vp_screen_message).setVisibility(View.GONE);
        findViewById(R.id.vp_screen_send).setVisibility(note ? View.VISIBLE : View.GONE);
        findViewById(R.id.vp_screen_send).setOnClickListener(v -> ViewProfileViewModel.saveNote(this, id, getIntent().getStringExtra("NOTES")));
        findViewById(R.id.vp_screen_cancel).setOnClickListener(v -> finish());
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        NotesParser answer = NetRequestListenerNew.bodyOf(result, NotesParser.class);
        if (answer != null && answer.RESPONSECODE == 1) {
            Toast.makeText(this, R.string.notes_toast_flag, Toast.LENGTH_SHORT).show();
            setResult(SAVE_NOTE, returnIntentInitialize(answer, true, SAVE_NOTE).putExtra("NOTES", getIntent().getStringExtra("NOTES")));
            finish();
        } else {
            onReceiveError(request, "", apiurl);
        }
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        TextView error = findViewById(R.id.vp_screen_error);
        error.setText(R.string.error1);
        error.setVisibility(View.VISIBLE);
    }
}
