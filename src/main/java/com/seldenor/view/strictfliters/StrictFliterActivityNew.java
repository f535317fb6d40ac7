/*
 * Fetches the member's saved strict-filter setting when the screen is created and marks one of two
 * text options selected. ViewClickDispatcher handles taps on either option. The save button sends
 * "1" when the full option is selected and "0" otherwise. Both requests answer through
 * onReceiveResult, which tells them apart by request type: the fetch reselects an option, and the
 * save shows the server's message in a status view. The choice is held only in the two views'
 * selected flags.
 */
package com.seldenor.view.strictfliters;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.view.mailbox.ViewClickDispatcher;

import parser.ApiResponse3;
import parser.ApiResponse4;
import parser.StrictFilterResponse;
import retrofit2.Response;

/**
 * The strict-filter settings: two text options, full (only members who meet the partner
 * preference strictly may contact the member, "1") and centre (members close to it may too, "0"),
 * shown as the server keeps them and saved with the save button.
 */
public class StrictFliterActivityNew extends AppCompatActivity implements NetRequestListenerNew {
    private TextView linearFull;
    private TextView linearCenter;
    /**
     * One Retrofit service, made when the activity is constructed, serves both the fetch and the
     * save requests.
     */
    private final ApiInterface mApi = RetroConnectNew.Companion.getINSTANCE().retrofit().create(ApiInterface.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strictfilter_new);
        linearFull = findViewById(R.id.strict_filter_full);
        linearCenter = findViewById(R.id.strict_filter_center);
        String builderIgnore = "";
        linearFull.setOnClickListener(new ViewClickDispatcher(linearFull, linearCenter, builderIgnore, 1));
        linearCenter.setOnClickListener(new ViewClickDispatcher(linearFull, linearCenter, builderIgnore, 1));
        // The selection is read at tap time: full selected sends "1", and anything else sends "0",
        // including neither option selected.
        findViewById(R.id.strict_filter_save).setOnClickListener(v -> RetroConnectNew.Companion.getINSTANCE().addToEnqueue(
                mApi.updateStrictFilter(ConstantsNew.getMemberMatriId(), new UrlparserNew().getAPIParam(RequestTypeNew.UPDATE_STRICT_FILTER,
                        linearFull.isSelected() ? "1" : "0")), this, RequestTypeNew.UPDATE_STRICT_FILTER));
        // The fetch is queued in onCreate, so each recreation of the activity asks the server
        // again for the stored setting.
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(mApi.getStrictFilter(ConstantsNew.getMemberMatriId(),
                new UrlparserNew().getAPIParam(RequestTypeNew.STRICT_FILTER)), this, RequestTypeNew.STRICT_FILTER);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        // The request type picks the body class, and both are held as ApiResponse3 so that one
        // RESPONSECODE check covers them.
        ApiResponse3 reply = request == RequestTypeNew.STRICT_FILTER ? NetRequestListenerNew.bodyOf(result, StrictFilterResponse.class)
                : NetRequestListenerNew.bodyOf(result, ApiResponse4.class);
        // A missing body or any code other than 1 is dropped, leaving the options and the status
        // text as they were.
        if (reply == null || reply.RESPONSECODE != 1) return;
        if (request == RequestTypeNew.STRICT_FILTER) {
            // A MESSAGE of exactly "1" selects full, and any other value, null included, selects
            // centre, so a successful fetch always leaves one option selected.
            onTextOptionClick(linearFull, linearCenter, "", "1".equals(((StrictFilterResponse) reply).MESSAGE) ? linearFull : linearCenter);
        } else {
            ((TextView) findViewById(R.id.strict_filter_status)).setText(((ApiResponse4) reply).MESSAGE);
        }
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
    }

    /** A tap on one of the two text options (full, centre): the tapped one is shown chosen. */
    public static void onTextOptionClick(TextView linearFull, TextView linearCenter, String builderIgnore, View view) {
        // References are compared, so exactly one view ends up selected when view is one of the
        // two, and neither does for any other view.
        linearFull.setSelected(view == linearFull);
        linearCenter.setSelected(view == linearCenter);
    }
}
