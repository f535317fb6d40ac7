package com.seldenor.viewprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.UrlparserNew;

/**
 * The send-interest screen the profile dialogs open for a member (extras MatriId, Member_Name,
 * CommunicationId): the member confirms and the interest goes to the back end (EXPRESS_INTEREST);
 * the answer is handled as the message screen's.
 */
public class EIActivity extends PMActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.vp_screen_title)).setText(getString(R.string.ei_title, getIntent().getStringExtra("Member_Name")));
        findViewById(R.id.vp_screen_message).setVisibility(View.GONE);
    }

    @Override
    protected void send(String message) {
        enqueue(api.sendinterest(reqId(), new UrlparserNew().getAPIParam(RequestTypeNew.EXPRESS_INTEREST, matriId)), RequestTypeNew.EXPRESS_INTEREST);
    }
}
