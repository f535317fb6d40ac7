/*
 * Shows the incomplete-payment dialog and turns its buttons into a retry of the upgrade flow.
 * onCreate wires the buttons, picks the country code and, when online, requests payment packages
 * under code 1111. onReceiveResult then fills the texts, reveals the dialog and copies gateway and
 * card flags into static fields of ChooseUpgradePackages and RequestParams. Retry and doorstep
 * clicks pick a package id and call subscribeMemberShip, which sends a 1219 tracking call and
 * opens UpgradeMain with the saved reply JSON. State is shared through the AppState singleton,
 * PreferenceStore and those static fields, so UpgradeMain only gets package data if the 1111 reply
 * arrived before the click.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.webapps.WebAppsFragment;

import parser.ApiResponse4;
import parser.PaymentPackagesResponse;

import request_type.RequestParams;
import storage.PreferenceStore;
import webservice.ApiParamBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class RetryPayment extends BaseExtendActivity implements View.OnClickListener, ResponseListener {

    /**
     * Both enqueued calls report back to this activity's onReceiveResult, which tells them apart
     * by request code.
     */
    private final ResponseListener mListener = this;
    private ImageView close_activity, img_retry;
    private TextView doorstep, skip_text, fail_textview, fail_textview1,pay_retry;
    private LinearLayout payment_success_progressbar, linear_dialog;
    /**
     * Gson serialization of the last parsed 1111 reply. It is null until that reply arrives, and
     * subscribeMemberShip passes it to UpgradeMain as "APIResults".
     */
    private String jsonInString;
    private final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);


    /**
     * Records the chosen package both in PreferenceStore under "UpgradePackageIDForPay" and in the
     * static RequestParams.packageId, so later screens can read it from either place.
     */
    private void subscribeMemberShip(int packageId) {
        PreferenceStore.beginEdit();
        PreferenceStore.putValue("UpgradePackageIDForPay", packageId);

        Bundle mBundle = new Bundle();
        mBundle.putString("urlConstant", "subscriptions");
        RequestParams.packageId = packageId;
        StringBuilder tokenBuilder = new StringBuilder();
        BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
        // The token is whatever BinaryImageJsonAdapter.appendPrefix writes with a "~" separator, followed by
        // APPVERSIONCODE.
        Call<ApiResponse4> call = RetroApiCall.paymenttrack(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build(1219, new String[]{"2", ""})));
        // onReceiveResult returns at once for code 1219, so the tracking reply never changes this
        // screen and UpgradeMain starts without waiting for it.
        ApiClient.getInstance().enqueue(call, mListener, 1219);

        Intent upgradeIntent;
        upgradeIntent = new Intent(getApplicationContext(), UpgradeMain.class);
        // The doorstep branch sets click type 5 just before calling here, which marks the
        // UpgradeMain launch as coming from the doorstep option.
        if(AppState.getInstance().faliure_click_type == 5){
            upgradeIntent.putExtra("FROM_FAILURE_DOORSTEP",true);
        }
        upgradeIntent.putExtra("FAILURERETRY", true);
        upgradeIntent.putExtra("RETRY_PKG_ID", packageId);
        Bundle payment_bundle = new Bundle();
        payment_bundle.putString("APIResults", jsonInString);
        upgradeIntent.putExtra("upgrade_payment_plan", payment_bundle);
        startActivity(upgradeIntent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_retry: {
                int upgradePackageId;
                PreferenceStore.beginEdit();
                // The stored "packageid" defaults to 0. With Failure_flag 1 and nothing stored,
                // AppState's Package_id is used (e.g. Package_id 12 subscribes 12). A stored id
                // above 0 wins in every case (stored 7 subscribes 7). Otherwise no subscription
                // starts, but the dialog still closes.
                upgradePackageId = (Integer) PreferenceStore.getValue(0, "packageid");

                    if (AppState.getInstance().Failure_flag == 1 && upgradePackageId == 0) {
                        subscribeMemberShip(AppState.getInstance().Package_id);
                    } else if(upgradePackageId > 0){
                        subscribeMemberShip(upgradePackageId);
                    }

                // Every exit path (retry, doorstep, skip, close, back) moves WebAppsFragment's
                // status from 1 to 2, so the fragment can see the dialog was dealt with. Any other
                // value is left unchanged.
                if (WebAppsFragment.InterMediatePageStatus == 1) {
                    WebAppsFragment.InterMediatePageStatus = 2;
                }
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup", "Complete Transaction Now");
                finish();
                break;
            }
            case R.id.doorstep:

                // wapRegionalFlag is copied from the 1111 reply. When it is 1, doorstep opens a
                // WebViewActivity with POST data instead of the upgrade flow. Before the reply
                // arrives, it holds whatever value earlier code left there.
                if(RequestParams.wapRegionalFlag == 1){
                    Intent mwebactivity = new Intent(getApplicationContext(), WebViewActivity.class);
                    mwebactivity.putExtra("HoroType",0);
                    mwebactivity.putExtra("setWapheight",1);
                    mwebactivity.putExtra("HoroUrlData", "https://app.example/payments/doorsteppayment.php");
                    mwebactivity.putExtra("WebViewTymlivepe", 1223);
                    mwebactivity.putExtra("PAYMENTPAGETITLETAMIL", true);
                    // The POST body is "ID=", then whatever appendPrefix writes, then the app
                    // type, the country code chosen in onCreate and the app version as form pairs.
                    StringBuilder postData = new StringBuilder("ID=");
                    BinaryImageJsonAdapter.appendPrefix(postData, "&OUTPUTTYPE=2&APPTYPE=");
                    mwebactivity.putExtra("PAY_POST_DATA", postData.append(Constants.APPTYPE).append("&CN=").append(RequestParams.countryCode).append("&PAYOPT=4&gaact=DOORSTEP&gasrc=MOBUPMODE&APPVERSION=").append(Constants.APPVERSION).toString());
                    startActivity(mwebactivity);
                }else{
                    // Click type 5 makes subscribeMemberShip add FROM_FAILURE_DOORSTEP to the
                    // UpgradeMain intent.
                    AppState.getInstance().faliure_click_type = 5;
                    int upgradePackageId;
                    PreferenceStore.beginEdit();
                    upgradePackageId = (Integer) PreferenceStore.getValue(0, "packageid");

                        if (AppState.getInstance().Failure_flag == 1 && upgradePackageId == 0) {
                            subscribeMemberShip(AppState.getInstance().Package_id);
                        } else if(upgradePackageId > 0){
                            subscribeMemberShip(upgradePackageId);
                        }
                }
                if (WebAppsFragment.InterMediatePageStatus == 1) {
                    WebAppsFragment.InterMediatePageStatus = 2;
                }
                finish();
                break;

            // Close and skip share one path: a "Skip" analytics event, the status update, then
            // finish without starting any subscription.
            case R.id.close_activity:
            case R.id.skip_text:
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup", "Skip");
                if (WebAppsFragment.InterMediatePageStatus == 1) {
                    WebAppsFragment.InterMediatePageStatus = 2;
                }
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android only accepts window features before content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retry_payment);

        close_activity = (ImageView) findViewById(R.id.close_activity);
        img_retry = (ImageView) findViewById(R.id.img_retry);
        fail_textview1 = (TextView) findViewById(R.id.fail_textview1);
        doorstep = (TextView) findViewById(R.id.doorstep);
        fail_textview = (TextView) findViewById(R.id.fail_textview);
        skip_text = (TextView) findViewById(R.id.skip_text);
        pay_retry = (TextView) findViewById(R.id.pay_retry);
        // Uses AppState's CN when it is non-empty and falls back to "IN". The doorstep POST data
        // reads this value later.
        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
            RequestParams.countryCode = AppState.getInstance().CN;
        } else {
            RequestParams.countryCode = "IN";
        }
        // close_activity gets a listener here, but it is hidden as soon as the 1111 reply is
        // handled.
        doorstep.setOnClickListener(this);
        close_activity.setOnClickListener(this);
        skip_text.setOnClickListener(this);
        pay_retry.setOnClickListener(this);

        payment_success_progressbar = (LinearLayout) findViewById(R.id.payment_success_progressbar);
        linear_dialog = (LinearLayout) findViewById(R.id.linear_dialog);
        // On the failure path, the current Package_id is persisted and FAILURE_SECOND_BANNER is
        // set to 1 before any network work.
        if (AppState.getInstance().Failure_flag == 1) {
            PreferenceStore.beginEdit();
            PreferenceStore.putValue("UpgradePackageIDForPay", AppState.getInstance().Package_id);
            PreferenceStore.beginEdit();
            PreferenceStore.putValue("FAILURE_SECOND_BANNER", 1);
        }
        // Without a network connection, no packages request is sent. onReceiveResult then never
        // runs for 1111, the texts stay unfilled and jsonInString stays null.
        if (Config.getInstance().isNetworkAvailable()) {
            payment_success_progressbar.setVisibility(View.VISIBLE);
            Call<PaymentPackagesResponse> call;
            Bundle mBundle = new Bundle();
            mBundle.putString("urlConstant", "payments");
            // Both branches send request 1111. They differ only in OTHERPAYSOURCE, which is 68
            // when Failure_flag is 1 and 70 otherwise.
            if (AppState.getInstance().Failure_flag == 1) {
                StringBuilder tokenBuilder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
                call = RetroApiCall.getpaymentpackagesdet(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build(1111, new String[]{"OTHERPAYSOURCE", "68"})));
            } else {
                StringBuilder tokenBuilder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
                call = RetroApiCall.getpaymentpackagesdet(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build(1111, new String[]{"OTHERPAYSOURCE", "70"})));
            }
            ApiClient.getInstance().enqueue(call, mListener, 1111);
        }
        AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup", "Opened");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back acts like skip and consumes the key by returning true. All
        // other keys return false.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", "Trans-Incomplete-Popup", "Skip");
                if (WebAppsFragment.InterMediatePageStatus == 1) {
                    WebAppsFragment.InterMediatePageStatus = 2;
                }
                finish();
                return true;
        }

        return false;
    }

    @Override
    public void onReceiveResult(int requestCode, retrofit2.Response response, String message) {
        if (requestCode != 1111) return;
        try {
            // This runs only for the 1111 reply, which builds the dialog text and visibility.
            fail_textview.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete)));
            // Failure_flag 1 takes the package name and duration from AppState; otherwise they
            // come from PreferenceStore with default "0", which uppercases to "0". A null name
            // throws inside the try and ends in the catch.
            if (AppState.getInstance().Failure_flag == 1) {
                fail_textview1.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete1, AppState.getInstance().Package_name.toUpperCase(), AppState.getInstance().Package_duration.toUpperCase())));
            } else {
                PreferenceStore.beginEdit();
                String Package_name = (String) PreferenceStore.getValue("0", "getpkgname");
                PreferenceStore.beginEdit();
                String Package_duration = (String) PreferenceStore.getValue("0", "getpkgduration");
                fail_textview1.setText(Constants.fromAppHtml(getString(R.string.pay_incompelete3, Package_name.toUpperCase(), Package_duration.toUpperCase())));
            }
            doorstep.setText(Constants.fromAppHtml(getString(R.string.doorCollect)));
            // The dialog is revealed and the loader hidden before the response is inspected, so a
            // null or unsuccessful reply still shows the retry dialog.
            close_activity.setVisibility(View.GONE);
            payment_success_progressbar.setVisibility(View.GONE);
            linear_dialog.setVisibility(View.VISIBLE);
            img_retry.setVisibility(View.VISIBLE);
            // A null response leaves jsonInString and all gateway fields as they were.
            if (response != null) {
                PaymentPackagesResponse result = (PaymentPackagesResponse) ApiClient.getInstance().parseResponse(response, PaymentPackagesResponse.class);
                jsonInString = ApiClient.getInstance().getGson().toJson(result);
                // Settings are copied only when RESPONSECODE is 1 and ERRCODE is 0; any other pair
                // leaves every static field untouched.
                if (result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    if (String.valueOf(result.CITRUSPAY.WAPREGIONALFLAG) != null)
                        RequestParams.wapRegionalFlag = result.CITRUSPAY.WAPREGIONALFLAG;
                    String nonBankingList = result.CITRUSPAY.DISABLENETBANKINGLIST;
                    // The list is split only when it contains "~": "A~B" becomes ["A","B"]. A
                    // single value without "~" leaves NON_BANK_CITRUS unchanged.
                    if (nonBankingList != null && nonBankingList.contains("~"))
                        ChooseUpgradePackages.NON_BANK_CITRUS = result.CITRUSPAY.DISABLENETBANKINGLIST.split("~");
                    String HelpLine_Phone1 = result.PAYMENTHELPLINE.PHONENO1;
                    if (HelpLine_Phone1 != null)
                        RequestParams.helplinePhone = HelpLine_Phone1;

					AppState.getInstance().removal_flag = result.REMOVALFLAG;
					if (String.valueOf(result.CITRUSPAY.WAPREGIONALFLAG) != null)
						RequestParams.wapRegionalFlag = result.CITRUSPAY.WAPREGIONALFLAG;

                    RequestParams.razorpayUpi=result.RAZORPAYUPI;

                    // Mobile and email are stored through Constants.getEncryptText, and only when
                    // the reply carries them, so earlier stored values survive a reply without
                    // them.
                    if (result.MOBILENO != null) {
                        PreferenceStore.beginEdit();
                        PreferenceStore.putValue("Mem_Mobile", Constants.getEncryptText(result.MOBILENO));
                    }
                    if (result.EMAILID != null) {
                        PreferenceStore.beginEdit();
                        PreferenceStore.putValue("Mem_Email", Constants.getEncryptText(result.EMAILID));
                    }

                    PaymentPackagesResponse.CitrusPayInfo citrus = result.CITRUSPAY;
                    //General
                    ChooseUpgradePackages.int_citrus_gateway = citrus.CITRUSPAYGATEWAYSTATUS;
                    ChooseUpgradePackages.int_citrus_debit = citrus.CITRUSPAYDEBITCARDSTATUS;
                    ChooseUpgradePackages.int_citrus_credit = citrus.CITRUSPAYCREDITCARDSTATUS;
                    ChooseUpgradePackages.int_citrus_netbank = citrus.CITRUSPAYNETBANKINGSTATUS;
                    //JusPay general
                    ChooseUpgradePackages.int_juspay_credit = citrus.JUSPAYCREDITCARDSTATUS;
                    ChooseUpgradePackages.int_juspay_debit = citrus.JUSPAYDEBITCARDSTATUS;

                    //Credit Cards List
                    ChooseUpgradePackages.citrus_credit_master = citrus.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_visa = result.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_maestro = result.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_amex = result.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
                    ChooseUpgradePackages.citrus_credit_discover = result.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;

                    //Debit Cards List
                    ChooseUpgradePackages.citrus_debit_master = citrus.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_visa = citrus.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_maestro = citrus.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_amex = citrus.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
                    ChooseUpgradePackages.citrus_debit_discover = citrus.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
                }

            }

        } catch (Exception e) {
            // Any exception while building the dialog or reading the reply is reported as a
            // network problem tagged "1111".
            Config.getInstance().reportNetworkProblem(this, String.valueOf(requestCode));
        }
    }

    /**
     * Errors are ignored, so after a failed 1111 call the loader set visible in onCreate stays on
     * screen.
     */
    @Override
    public void onReceiveError(int requestCode, String message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not only on first open.
        AnalyticsManager.sendScreenViewFA(this, "LastsessionPaymentfailureInter");
    }
}
