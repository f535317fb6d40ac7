/*
 * Shows the upgrade packages, either from JSON handed over in the intent's upgrade_payment_plan
 * bundle or from a payment-packages request sent when none is given. Both paths end in
 * showPackages, which hides the progress view and places ChooseUpgradePackages in the frame with
 * the JSON and the retry and doorstep flags. A failed, unparseable or unsuccessful reply shows the
 * try-again text instead.
 */
package com.seldenor.upgrade;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.io.IOException;

import parser.PaymentPackagesResponse;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * The upgrade screen the app's upgrade prompts open: the membership packages of the payment-packages
 * reply (1111), handed over by the retry popup ("upgrade_payment_plan" bundle, "APIResults") or asked
 * for here (OTHERPAYSOURCE: the prompt's "source"), shown by ChooseUpgradePackages. A retry
 * (FAILURERETRY) marks the package RETRY_PKG_ID; a retry from doorstep (FROM_FAILURE_DOORSTEP) opens
 * the doorstep form.
 */
public class UpgradeMain extends BaseActivity implements ResponseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_main);
        setToolbarTitle(getString(R.string.upgrade_title));
        Bundle plan = getIntent().getBundleExtra("upgrade_payment_plan");
        String json = plan == null ? null : plan.getString("APIResults");
        // Handed-over results skip the network call altogether.
        if (json != null) {
            showPackages(json);
            return;
        }
        // The request id is built by BinaryImageJsonAdapter.appendPrefix with '~', followed by the
        // app version code; a missing source is sent as an empty OTHERPAYSOURCE.
        StringBuilder reqId = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(reqId, "~");
        String source = getIntent().getStringExtra("source");
        ApiClient.getInstance().enqueueCall(SharedHelpers.createService(BmApiInterface.class).getpaymentpackagesdet(
                reqId.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiParamBuilder().build(1111, new String[]{"OTHERPAYSOURCE", source == null ? "" : source}))), this, 1111);
    }

    private void showPackages(String json) {
        findViewById(R.id.upgrade_progress).setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString("APIResults", json);
        // RETRY_PKG_ID passes through only when FAILURERETRY is true; otherwise, or when it is
        // missing, the fragment gets 0.
        args.putInt("RETRY_PKG_ID", getIntent().getBooleanExtra("FAILURERETRY", false) ? getIntent().getIntExtra("RETRY_PKG_ID", 0) : 0);
        args.putBoolean("FROM_FAILURE_DOORSTEP", getIntent().getBooleanExtra("FROM_FAILURE_DOORSTEP", false));
        ChooseUpgradePackages packages = new ChooseUpgradePackages();
        packages.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.upgrade_frame, packages).commit();
    }

    @Override
    public void onReceiveResult(int requestType, Response res, String result) {
        try {
            PaymentPackagesResponse packages = ApiClient.parseResponse(res, PaymentPackagesResponse.class);
            if (packages.RESPONSECODE == 1 && packages.PACKAGES != null) {
                // The parsed reply is turned back into JSON, so ChooseUpgradePackages reads it in
                // the same APIResults form as a handed-over one.
                showPackages(ApiClient.getInstance().getGson().toJson(packages));
                return;
            }
        } catch (IOException e) {
            com.seldenor.common.ExceptionTrack.getInstance().TrackLog(e);
        }
        // A RESPONSECODE other than 1, missing PACKAGES or a read failure all end in the error
        // display.
        onReceiveError(requestType, "");
    }

    @Override
    public void onReceiveError(int requestType, String errCode) {
        findViewById(R.id.upgrade_progress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.upgrade_error)).setText(R.string.try_again_later);
    }
}
