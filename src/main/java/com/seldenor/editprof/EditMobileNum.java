/*
 * Checks the typed number on the device, then sends it with the country code handed in by the
 * intent. Only when the server accepts it is the number published through static fields that later
 * screens read. A refusal, a parse failure or a network error shows a toast and leaves the screen
 * open for another try.
 */
package com.seldenor.editprof;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import parser.ErrorMessageResponse;
import retrofit2.Call;
import retrofit2.Response;
import webservice.ApiParamBuilder;

/**
 * Changes the member's mobile number (opened by UpdateNumberConfirm, extra "countrycode"): the new
 * number, 7 to 15 digits, is sent (service EditMobileNumber, reply 1251); once the server took it,
 * new_mobileno holds it and edit_mob_validation is set, so the verify screen shows it and sends the
 * PIN to it, and the screen closes with RESULT_OK.
 */
public class EditMobileNum extends BaseActivity implements ResponseListener {
    /**
     * These statics outlive the activity. new_mobileno and edit_mob_validation change only on
     * success, while new_countrycode is already set when the request goes out.
     */
    public static String new_mobileno = "";
    public static String new_countrycode = "";
    public static boolean edit_mob_validation = false;

    private final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
    private EditText number;
    /**
     * Kept from save until the reply, so onReceiveResult stores the number that was actually sent
     * rather than whatever the field holds by then.
     */
    private String typed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mobile_num);
        number = findViewById(R.id.edit_mobile_number);
        findViewById(R.id.edit_mobile_save).setOnClickListener(this::save);
    }

    private void save(View v) {
        typed = number.getText().toString().trim();
        // matches needs the whole trimmed text to be 7 to 15 digits, so "98765 43210" (inner
        // space) or "+4470..." is rejected and nothing is sent.
        if (!typed.matches("[0-9]{7,15}")) {
            number.setError(getString(R.string.edit_mobile_invalid));
            return;
        }
        String cc = getIntent().getStringExtra("countrycode");
        // A missing extra becomes an empty string, so neither the request nor the static field
        // holds null.
        new_countrycode = cc == null ? "" : cc;
        StringBuilder builder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(builder, "~");
        Call<ErrorMessageResponse> call = RetroApiCall.updateMobileNumber(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiParamBuilder().build("EditMobileNumber", new_countrycode, typed)));
        ApiClient.getInstance().enqueueCall(call, this, 1251);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        try {
            ErrorMessageResponse reply = (ErrorMessageResponse) ApiClient.parseResponse(response, ErrorMessageResponse.class);
            // Only RESPONSECODE 1 counts as accepted; any other code shows the server's ERRMSG, or
            // the generic try-later text when it is null.
            if (reply.RESPONSECODE == 1) {
                new_mobileno = typed;
                edit_mob_validation = true;
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                Config.getInstance().showToast(this, reply.ERRMSG != null ? reply.ERRMSG : getString(R.string.try_ltr));
            }
        } catch (Exception e) {
            // A reply that fails to parse is handled like a network error, so the member still
            // sees the try-later toast.
            onReceiveError(requestCode, e.getMessage());
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        Config.getInstance().showToast(this, getString(R.string.try_ltr));
    }
}
