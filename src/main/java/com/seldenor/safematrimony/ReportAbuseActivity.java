/*
 * Collects a reason and an optional comment for reporting one profile and posts them to the back
 * end. onCreate builds the pick list from a string array and puts it in shared AppState. A pick
 * stores the reason, and Send posts it with the comment. A refused or failed request shows an
 * error line and leaves the screen open for another try.
 */
package com.seldenor.safematrimony;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.ListAdapterNew;
import com.seldenor.R;
import com.seldenor.common.ArrayClassNew;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.home.BaseActivity;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.revamplogin.RegSearchSelectListNew;

import java.util.ArrayList;
import java.util.List;

import parser.ApiResponse4;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * The report abuse screen, opened from a profile's menu and the phone dialog (extras
 * FRM_VIEWPROFILE_MATRIID, flag_redeem 1 for a reason, redeem_name): the member picks the reason
 * from the pick list (RegSearchSelectListNew, list type 17, hinted "Reason" or "Abuse"), may add a
 * comment, and the report goes to the back end; a sent report closes the screen.
 */
public class ReportAbuseActivity extends BaseActivity implements RegSearchSelectListNew.RegSearchListInterfaceNew, NetRequestListenerNew {
    /**
     * Id of the reported profile, from the FRM_VIEWPROFILE_MATRIID extra; it goes into both the
     * title and the request.
     */
    private String matriId;
    /**
     * Stays null until a pick is made, and send refuses to post while it is null.
     */
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp_send_screen);
        matriId = getIntent().getStringExtra("FRM_VIEWPROFILE_MATRIID");
        // A missing name becomes "" in the title, while matriId is used as it came.
        String name = getIntent().getStringExtra("redeem_name");
        ((TextView) findViewById(R.id.vp_screen_title)).setText(getString(R.string.report_title, name != null ? name : "", matriId));
        ((TextView) findViewById(R.id.vp_screen_text)).setText(R.string.report_pick_reason);
        findViewById(R.id.vp_screen_send).setOnClickListener(v -> send());
        findViewById(R.id.vp_screen_cancel).setOnClickListener(v -> finish());
        List<ArrayClassNew> reasons = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.report_abuse_reasons);
        // Ids count from 1, not 0: with three reasons in the array they get ids "1", "2" and "3".
        for (int i = 0; i < items.length; i++) reasons.add(new ArrayClassNew(String.valueOf(i + 1), items[i]));
        AppState.getInstance().loadType = 17;
        // Only flag_redeem 1 gives 1; a missing extra (default 0) or any other value gives 2.
        AppState.getInstance().redeem = getIntent().getIntExtra("flag_redeem", 0) == 1 ? 1 : 2;
        // These AppState values are set before the list fragment is committed, so they are in
        // place when it is created.
        AppState.getInstance().Search_Array_List_Adpter_New = new ListAdapterNew(this, reasons);
        getSupportFragmentManager().beginTransaction().replace(R.id.vp_screen_frame, new RegSearchSelectListNew()).commit();
    }

    /** The reason picked in the list. */
    @Override
    public void getUserSelectedVal(ArrayClassNew picked) {
        // Only the picked item's value is kept; the list frame is then hidden.
        reason = picked.getValue();
        ((TextView) findViewById(R.id.vp_screen_text)).setText(reason);
        findViewById(R.id.vp_screen_frame).setVisibility(View.GONE);
    }

    private void send() {
        if (reason == null) {
            showError(getString(R.string.report_pick_reason));
            return;
        }
        String comment = ((EditText) findViewById(R.id.vp_screen_message)).getText().toString();
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);
        // The first argument is the member's id and the app version code joined by "~". The
        // comment is sent as typed, even if empty. Request code 0 is never read back in
        // onReceiveResult.
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.reportabuse(ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE,
                new ApiParamBuilder().buildParams("ReportAbuse", matriId, reason, comment)), this, 0);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        // Success needs a parsed body whose RESPONSECODE is 1; a missing body or any other code
        // shows the generic error.
        ApiResponse4 answer = NetRequestListenerNew.bodyOf(result, ApiResponse4.class);
        if (answer != null && answer.RESPONSECODE == 1) {
            Toast.makeText(this, R.string.report_sent, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showError(getString(R.string.error1));
        }
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        showError(getString(R.string.error1));
    }

    /**
     * Serves both the no-reason warning and the failure messages; once shown, the error line stays
     * visible.
     */
    private void showError(String message) {
        TextView error = findViewById(R.id.vp_screen_error);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
