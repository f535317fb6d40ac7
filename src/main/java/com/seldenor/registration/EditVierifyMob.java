package com.seldenor.registration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import parser.ApiResponse4;
import retrofit2.Call;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * The verify page's dialog screen, by its "type" extra: "resumeloading" checks the PIN kept in
 * com.google.firebase.b (member N, PIN P) with the server (PhoneVerify) and, when it is right,
 * sets verifyrequest so that the verify page goes on as it resumes; "missedcall" shows how to
 * verify by a missed call; "editmobile" and "finish" close at once, leaving the number as it is.
 */
public class EditVierifyMob extends Activity implements ResponseListener {

    /** The number and country code an edit saved, and whether an edit was made and succeeded. */
    public static String new_mobileno = "";
    public static String new_countrycode = "";
    public static boolean mobile_editflag = false;
    public static boolean edit_success = false;
    /** 1 once the PIN was verified, until the verify page has gone on. */
    public static int verifyrequest = 0;

    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        message = new TextView(this);
        root.addView(message);
        setContentView(root);

        String type = getIntent().getStringExtra("type");
        if ("resumeloading".equals(type)) {
            message.setText(R.string.app_loading);
            verifyPin();
        } else if ("missedcall".equals(type)) {
            message.setText(Constants.fromAppHtml(getIntent().getStringExtra("content")));
            Button close = new Button(this);
            close.setText(R.string.close);
            close.setOnClickListener(v -> finish());
            root.addView(close);
        } else {
            mobile_editflag = false;
            finish();
        }
    }

    private void verifyPin() {
        if (!Config.getInstance().isNetworkAvailable()) {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        AppState.getInstance().setMemberMatriID(com.google.firebase.b.N);
        BmApiInterface api = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        Call<ApiResponse4> call = api.getphoneverifyAPI(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiParamBuilder().buildParams("PhoneVerify", "", String.valueOf(com.google.firebase.b.P))));
        ApiClient.getInstance().enqueue(call, this, 1009);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            ApiResponse4 result = (ApiResponse4) ApiClient.parseResponse(response, ApiResponse4.class);
            if (result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                verifyrequest = 1;
            } else {
                Toast.makeText(this, Config.getInstance().DisplayError(this, result.ERRCODE, ""), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            onReceiveError(requestCode, e.getMessage());
            return;
        }
        finish();
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        Config.getInstance().reportNetworkProblem();
        finish();
    }
}
