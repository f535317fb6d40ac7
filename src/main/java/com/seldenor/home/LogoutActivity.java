/*
 * Logs the member out as soon as the activity is created. onCreate shows a progress dialog and
 * calls memberLogout. memberLogout posts a runnable that either enqueues request 1118 through
 * ApiClient, with this activity as listener, or reports a network problem. The reply comes back
 * through onReceiveResult or onReceiveError, and only a success there clears the stored data and
 * opens the logout web page.
 */
package com.seldenor.home;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.camera.camera2.internal.X;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.search.SortRefineDataStore;
import com.seldenor.view.webapps.WebAppsActivity;

import java.io.IOException;
import java.util.Map;

import parser.ApiResponse3;
import parser.ApiResponse4;

import retrofit2.Call;
import retrofit2.Response;

import Util.CommonHelper;
import Util.SharedHelpers;

import storage.PreferenceStore;
import webservice.ApiParamBuilder;

/**
 * Logs out through service method 1118. On success it clears stored preferences and the member's
 * values held in memory (AppState.ClearAllValues), and opens the web-apps page "6".
 */
public class LogoutActivity extends BaseActivity implements ResponseListener {
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private BmAppstate appstate;
    private ProgressDialog dialog;
    /**
     * The Retrofit service is created once for each activity instance; getLogoutAPI is called on
     * it.
     */
    private final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);
    /**
     * Passed to ApiClient.enqueue, so the reply is delivered to this activity's onReceiveResult or
     * onReceiveError.
     */
    private final ResponseListener mLogoutListener = this;

    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_activity);

        // The dialog cannot be cancelled. It is dismissed on success, with no network, on a
        // request error and on a parse failure; other outcomes leave it on screen.
        dialog = ProgressDialog.show(this, null, "Error 666...");
        dialog.setCancelable(false);

        appstate = (BmAppstate) getApplicationContext();
        // Logout begins right away, with no user action needed.
        memberLogout();
    }

    //Facebook full logout
    private static void clearFacebookData() {
        // Resets the Facebook id, member id and access token to null and the login type to 0. It
        // runs after ClearAllValues, so these fields end up with these values.
        AppState.getInstance().BM_FBID = null;
        AppState.getInstance().BM_FBMID = null;
        AppState.getInstance().BM_FBACCESSTOKEN = null;
        AppState.getInstance().BM_Login_Type = 0;

    }

    private SortRefineDataStore sortRefineDataStore;

    private void memberLogout() {

        // here chat disconnect from oncreate


        if(AppState.getInstance().getChatEnable()==2) {
            // When the chat setting is 2, disConnectSocket(0) is called on a new HomeScreen
            // instance before the request is sent.
            HomeScreen homeScreen = new HomeScreen();
            homeScreen.disConnectSocket(0);
        }
        Handler handler = new Handler();

        // The handler is bound to the thread running onCreate, so the network check and the
        // request run after onCreate returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (Config.getInstance().isNetworkAvailable()) {
                    X.o("urlConstant", "LogOut");
                    StringBuilder builder = new StringBuilder();
                    // The first argument to getLogoutAPI is "~" added through appendPrefix,
                    // followed by APPVERSIONCODE.
                    BinaryImageJsonAdapter.appendPrefix(builder, "~");
                    // The id 1118 appears here, in enqueue and in the check in onReceiveResult;
                    // all three must change together.
                    Map<String, String> commonParams = new ApiParamBuilder().build(1118);
                    Call<ApiResponse4> logoutAPI = RetroApiCall.getLogoutAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(commonParams));
                    ApiClient.getInstance().enqueue(logoutAPI, mLogoutListener, 1118);


                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Config.getInstance().reportNetworkProblem();
                }
            }
        });
    }

    @Override
    public void onReceiveError(int serviceMethodId, String error) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Config.getInstance().reportNetworkProblem();
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceiveResult(int serviceMethodId, Response response, String url) {

        // A null response only reports a network problem and leaves the dialog showing.
        if (response != null) {
            ApiResponse3 apiResponse = null;
            if (serviceMethodId == 1118) {
              try {
                    // A parse failure leaves apiResponse null and dismisses the dialog, so the
                    // condition below fails.
                    apiResponse = (ApiResponse4) ApiClient.getInstance().parseResponse(response, ApiResponse4.class);

                } catch (IOException e) {
                    e.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Config.getInstance().reportNetworkProblem();
                }
                // Success is RESPONSECODE 1 with ERRCODE 0, or ERRCODE 61 whatever the
                // RESPONSECODE. For example, 0 with 61 passes, while 1 with 5 does nothing.
                if (apiResponse != null && ((apiResponse.RESPONSECODE == 1 && apiResponse.ERRCODE == 0) || apiResponse.ERRCODE == 61)) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // finish() only marks the activity to close. The lines below still run and
                    // start the web-apps page.
                    LogoutActivity.this.finish();
                    // The logout page URL is the stored web-apps base URL plus "/6", matching the
                    // page-view extra "6". It is read before clear() wipes the stored values.
                    String logoutURL = CommonHelper.appendAndGet(new StringBuilder(), (String) PreferenceStore.getString("", Constants.KEY_WEBAPPS_BASE_URL), "/6");
                    PreferenceStore.clear();
                    // Clears the in-memory member values after the stored preferences, so no data
                    // is left in either place.
                    AppState.getInstance().ClearAllValues();
                    clearFacebookData();

                    Intent intent = new Intent(getApplicationContext(), WebAppsActivity.class);
                    // Page "6" and the URL read above are sent together to WebAppsActivity.
                    intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, "6");

                    intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, logoutURL);
                    startActivity(intent);

                }
            }

        } else {
            Config.getInstance().reportNetworkProblem();
        }
    }
}
