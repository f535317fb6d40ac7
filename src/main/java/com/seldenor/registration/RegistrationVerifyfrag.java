/*
 * Runs the mobile-number check that follows registration: the user enters a six-digit PIN, asks
 * for a new one, edits the number, checks by missed call or phone call, or skips to profile
 * completion. Screens opened through InvokeVerifyDialog report back through static EditVierifyMob
 * flags, which onActivityResult and onResume read; the result Intent is not read. Network calls
 * are built on the host RegistrationActivity's RetroApiCall and enqueued with this object as
 * listener and a request code, and the answer comes back to onReceiveResult or onReceiveError by
 * that code. A PIN can come from an inbox scan (OTPSmsRead), the SMS_RECEIVED receiver, or an
 * EDITMOBILE_SMSRECEIVED broadcast that reads AppState.smscode. State is shared through static
 * fields, AppState and PreferenceStore keys.
 */
package com.seldenor.registration;

import ImageZoom.easing.EasingConstants;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.ResponseListener;

import Util.ChannelReceiverHelper;
import Util.DialogUtil;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.d;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.k;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.databinding.RegistrationFourthBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.upgrade.UpgradeMain;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parser.CountryCodeResponse;
import parser.ErrorMessageResponse;
import parser.TrackingResponse;

import request_type.MemberRequestState;

import retrofit2.Call;
import retrofit2.Response;

import storage.PreferenceStore;

import webservice.ApiParamBuilder;

/**
 * Implements ResponseListener so every call enqueued here, tagged 1026, 1249 or 1356, reports back
 * to onReceiveResult or onReceiveError below.
 */
public class RegistrationVerifyfrag extends k implements ResponseListener {

    private static final String TAG = LogBuilder.makeLogTag("RegistrationVerifyfrag");
    /**
     * Built with the no-argument constructor, so delayed tasks run on the looper of the thread
     * that created this object. onDestroy clears every pending task so none runs after teardown.
     */
    private final Handler handler = new Handler();
    /**
     * Handed to the binding as its content in onViewCreated.
     */
    private final RegisterController regcontent = new RegisterController();
    /**
     * Public and static, so the value outlives this instance. It is set to 2 only on the on-hold
     * path of onViewCreated.
     */
    public static int phone_verify = 0;
    /**
     * Static, so once OTPSmsRead has handled one matching message, later scans skip every message,
     * even in a new instance.
     */
    private static int OTPFlag = 0;
    /**
     * Number offered for help calls and dialling. It is set from the country-code response, from a
     * fixed fallback when that response fails or there is no network, or from a fixed value on the
     * normal path.
     */
    public static String customer_mobile_number;
    RegistrationFourthBinding regforubonding;
private Activity activity;
    private ProgressDialog progress;
    /**
     * Passed to every enqueue so that responses route back into this object.
     */
    private final ResponseListener mListener = this;
    ExceptionTrack exceptiontrack;
    /**
     * SMS_RECEIVED receiver registered in onViewCreated. onDestroy unregisters it.
     */
    private BroadcastReceiver smsreceiver;
    /**
     * Receiver for the EDITMOBILE_SMSRECEIVED broadcast. It is created in the delayed task of
     * onViewCreated or recreated in onActivityResult, and onDestroy unregisters the current one.
     */
    private BroadcastReceiver otp_receiver;
    /**
     * True only when the last scanned PIN SMS is between 1 and 9 whole minutes old.
     */
    private boolean recent_sms = false;
    /**
     * Becomes true once the edit screen has flagged a mobile edit. No shown code sets it back, so
     * resend and skip then use the edited number and country code.
     */
    private boolean EditVierifyMobflag = false;


    /**
     * Opens EditVierifyMob in one of four modes chosen by type: 0 edits the mobile number, 1 shows
     * missed-call text, 2 resumes loading after a PIN was entered, and any other value asks it to
     * finish. Request code 999 is not checked in onActivityResult, which reads EditVierifyMob's
     * static flags instead.
     */
    private void InvokeVerifyDialog(int type) {
        Intent intent = new Intent(getActivity().getApplicationContext(), EditVierifyMob.class);

        if (type == 0) {
            intent.putExtra("type", "editmobile");
            try {
                // The number is encrypted and then URL-encoded as UTF-8. If encoding fails, the
                // exception is logged and the "mobileno" extra is left out, while the country code
                // is still added.
                String MOB_NO = Config.getInstance().encryptmymobilenumber(String.valueOf(EasingConstants.mobileNumber), "");
                intent.putExtra("mobileno", URLEncoder.encode(MOB_NO, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                exceptiontrack.TrackLog(e);
                e.printStackTrace();
            }
            intent.putExtra("countrycode", String.valueOf(com.payu.socketverification.util.a.k0));

        } else if (type == 1) {
            // Joins country code and number with a space, for example code 44 and number 7000 give
            // "44 7000". The result fills the second placeholder of missedcall_txt, after
            // customer_mobile_number.
            String MissedCallNum = String.valueOf(com.payu.socketverification.util.a.k0) + " " + String.valueOf(EasingConstants.mobileNumber);
            String content = getResources().getString(R.string.missedcall_txt, customer_mobile_number, MissedCallNum);
            intent.putExtra("type", "missedcall");
            intent.putExtra("content", content);
            intent.putExtra("customercare_number", customer_mobile_number);
        } else if (type == 2) {
            intent.putExtra("type", "resumeloading");
        } else {
            intent.putExtra("type", "finish");
        }
        startActivityForResult(intent, 999);
    }

    /**
     * Shows a modal progress dialog, then waits 500 ms before enqueueing the resend call with
     * request code 1249. That progress dialog is cancelled in onReceiveResult case 1249 or in
     * onReceiveError.
     */
    private void resendpin() {
        progress = ProgressDialog.show(activity, "", getResources().getString(R.string.generate_pin), true);
        progress.setContentView(R.layout.custom_progress_bar);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                // The first API argument is built as a prefix started with "~" followed by
                // Constants.APPVERSIONCODE. The country-code and tracking calls build it the same
                // way.
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<ErrorMessageResponse> entityData = ((RegistrationActivity) activity).RetroApiCall.
                        getResendpinAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                                new ApiParamBuilder().buildParams("ResendPin", new String[0])
                        ));
                ApiClient.getInstance().enqueue(entityData, mListener, 1249);
                ApiClient.pendingCalls.add(entityData);
            }

        }, 500);

    }

    /**
     * Scans the SMS inbox newest first for the PIN message and puts its numeric code into the PIN
     * field. This happens only when the SMS is recent and newer than the stored "CurrentTime". It
     * needs READ_SMS and does nothing without it.
     */
    public void OTPSmsRead(Context mContext){
        if (Constants.checkPermission(activity.getApplicationContext(), Manifest.permission.READ_SMS)) {
            String[] reqCols = new String[]{"_id", "address", "person", "body", "date", "type"};
            // The selection keeps only senders whose address contains "BM", and "date desc" puts
            // the newest first, so the first match is the latest message.
            Cursor cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"), reqCols, "address LIKE '%BM%'", null, "date desc");
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        for (int idx = 0; idx < cursor.getColumnCount(); idx++) {
                            if (cursor.getColumnName(idx).equalsIgnoreCase("body")) {

                                // indexOf > 0 requires the phrase to follow at least one character
                                // of the body. OTPFlag == 0 limits handling to a single message.
                                if (cursor.getString(idx).indexOf("Greetings from SampleWeddings.example! Your PIN Number is") > 0
                                        && OTPFlag == 0) {

                                    String code;
                                    String smsbody = cursor.getString(idx);
                                    // Captures the word after "Your PIN Number is". Digits only
                                    // are accepted further down.
                                    Pattern p = Pattern.compile("Your PIN Number is (\\w+).*");

                                    Matcher m = p.matcher(smsbody);
                                    m.find();
                                    code = m.group(1);
                                    // Column index 4 is "date" in reqCols, the receive time in
                                    // epoch milliseconds.
                                    long date = Long.parseLong((cursor.getString(4)));
                                    String format = "ddMMyyyyHHmmss";
                                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(date);

                                    SimpleDateFormat sdf1 = sdf;
                                    String smsdaterec = sdf1.format(calendar.getTime());
                                    try {
                                        String smsDateRecString = sdf1.format(Long.valueOf(date));

                                        long currentTimeSeconds = System.currentTimeMillis() / 1000;
                                        // Now and the SMS time are both reformatted to
                                        // ddMMyyyyHHmmss and parsed back, so the difference below
                                        // is taken at whole-second precision.
                                        Date date1 = sdf1.parse(sdf1.format(new Date(currentTimeSeconds * 1000L)));
                                        Date date2 = sdf1.parse(smsDateRecString);

                                        // Minutes elapsed, rounded down. For an SMS received 5 min
                                        // 30 s ago, 330000 ms / 1000 / 60 = 5, which falls within
                                        // 1..9, so the SMS counts as recent. At 0 or 10+ minutes
                                        // it does not.
                                        long expireDate = (date1.getTime() - date2.getTime()) / 1000 / 60;
                                        recent_sms = (expireDate > 0 && expireDate < 10);
                                        // The SMS time formatted as ddMMyyyyHHmmss is compared,
                                        // with its digits in year-first order, against the stored
                                        // "CurrentTime" value. Both must keep that digit layout for
                                        // the comparison to mean anything.
                                        long tempRecent = chronoValue(smsdaterec);/*sms time*/
                                        PreferenceStore.init();
                                        long curTime = chronoValue((String) PreferenceStore.getString("0", "CurrentTime"));

                                        // All three checks must pass: newer than the stored time,
                                        // digits only, and recent. A code like "12AB56" is never
                                        // filled in.
                                        if ((tempRecent > curTime && ((code).matches("[0-9]+")) && recent_sms)) {
                                            regforubonding.mobilePinno.setText(code);

                                        }
                                        // Set even when the code was not filled in, so the first
                                        // matching message ends all further handling. break leaves
                                        // only the column loop; the row loop keeps moving but
                                        // matches nothing more.
                                        OTPFlag = 1;
                                        break;
                                    } catch (ParseException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                        }
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
        }
    }

    /**
     * Turns a 14-digit ddMMyyyyHHmmss string into yyyyMMddHHmmss before parsing, so that numeric
     * order follows time order. For example "DDMMYYYYhhmmss" becomes "YYYYMMDDhhmmss". A string of
     * any other length is parsed unchanged.
     */
    private static long chronoValue(String digits) {
        if (digits.length() == 14) {
            digits = digits.substring(4, 8) + digits.substring(2, 4) + digits.substring(0, 2) + digits.substring(8);
        }
        return Long.parseLong(digits);
    }

    /**
     * Handles clicks by view id. The binding receives this object through setAction in
     * onViewCreated.
     */
    public void RegVerifyActions(View v) {
        switch (v.getId()) {
            case R.id.editMobile:
                InvokeVerifyDialog(0);
                break;
            case R.id.mobileVerify:
                Config.getInstance().hideSoftKeyboard(activity);
                String pin_no = androidx.camera.camera2.internal.X.i(regforubonding.mobilePinno);
                // An empty PIN and a PIN of the wrong length each show their own toast. For
                // example, "12345" gets the six-digit message. Only a six-character PIN is parsed
                // and passed on.
                if (pin_no.length() == 0) {
                    Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.enter_pin_no)), Toast.LENGTH_SHORT).show();

                } else if (pin_no.length() != 6) {
                    Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.enter_six_digit_pin)), Toast.LENGTH_SHORT).show();
                } else {
                    com.google.firebase.b.P = Integer.parseInt(pin_no);
                    // Mode 2 hands over to EditVierifyMob. When it sets verifyrequest, the flow
                    // continues in onResume.
                    InvokeVerifyDialog(2);
                }
                break;
            case R.id.resend_pin:
                // Without a network nothing happens and no message is shown. Otherwise ids and the
                // number to resend to are copied into static fields before the request is sent.
                if (Config.getInstance().isNetworkAvailable()) {
                    AppState.getInstance().setMemberMatriID(com.google.firebase.b.N);
                    com.google.common.base.e.O = com.payu.socketverification.util.a.j0;
                    androidx.camera.core.impl.utils.c.R = com.google.firebase.b.N;
                    // Uses the number from the edit screen once one was edited, and otherwise the
                    // original registration number and country code.
                    if (EditVierifyMobflag) {
                        androidx.camera.core.impl.utils.c.S = String.valueOf(EditVierifyMob.new_mobileno);
                        androidx.camera.core.impl.utils.c.T = Integer.parseInt(EditVierifyMob.new_countrycode);
                    } else {
                        androidx.camera.core.impl.utils.c.S = com.google.firebase.b.O;
                        androidx.camera.core.impl.utils.c.T = com.payu.socketverification.util.a.k0;
                    }

                    resendpin();
                }
                break;
            case R.id.skipnow:

                // Skipping copies member id, gender, token and creator into AppState. It also
                // marks the verify step as no longer incomplete, the opposite of the "1" written
                // in onCreateView.
                AppState.getInstance().setMemberMatriID(MemberRequestState.matriId);
                AppState.getInstance().setMemberGender(androidx.compose.ui.geometry.e.V);
                AppState.getInstance().setMemberTokenID(androidx.camera.core.impl.utils.c.V);
                AppState.getInstance().MemProfilecreatedfor = androidx.compose.ui.geometry.e.O;
                AppState.getInstance().frommobverifyskip = 1;
                PreferenceStore.init();
                PreferenceStore.putPreference("REG_VERIFY_INCOMPLETE", "0");
                if (EditVierifyMobflag) {
                    AppState.getInstance().MOBILENO = String.valueOf(EditVierifyMob.new_mobileno);
                    AppState.getInstance().COUNTYCODE = Integer.parseInt(EditVierifyMob.new_countrycode);
                } else {
                    AppState.getInstance().MOBILENO = com.google.firebase.b.O;
                    AppState.getInstance().COUNTYCODE = com.payu.socketverification.util.a.k0;
                }
                // When this condition holds, UpgradeMain is started first. ProfileComplete and
                // AddPhotoAfterRegistration are started after it, so under Android's back stack
                // the last one ends on top. The host activity is then finished.
                if (androidx.compose.ui.geometry.e.O == 8 || androidx.compose.ui.geometry.e.O == 9 || com.payu.socketverification.util.a.V != 98) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), UpgradeMain.class);
                    intent.putExtra("parentreg", true);
                    intent.putExtra("bywhom", androidx.compose.ui.geometry.e.O);
                    intent.putExtra("ENABLEGAMOOGA", 0);
                    intent.putExtra("source", "86");
                    startActivity(intent);
                }
                AppState.getInstance().transparentLayout = false;
                Intent profilecomplete = new Intent(activity.getApplicationContext(), ProfileComplete.class);
                startActivity(profilecomplete);
                startActivity(new Intent(activity, AddPhotoAfterRegistration.class));
                activity.finish();
                break;

            case R.id.verifyMissedcall:
                // If the missed-call screen cannot be opened, the exception is logged and a call
                // prompt to customer_mobile_number is shown instead.
                try {
                    InvokeVerifyDialog(1);
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                    Show_Common_Alert_Dialog.CallNow(activity, customer_mobile_number);
                }
                break;

            case R.id.verify_call_now:
                // Builds a two-button dialog: the positive button opens the dialer with
                // customer_mobile_number, and the negative one cancels. Any exception falls back
                // to the same call prompt as the missed-call case.
                try {
                    d.a builder = new d.a(getActivity(), R.style.MyAlertDialogStyle);
                    String html = getResources().getString(R.string.missedcallverify_txt, customer_mobile_number);
                  builder.a.f = Constants.fromAppHtml(html);
                    builder.e(activity.getResources()
                            .getString(R.string.contextual_callnow_btn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog2, int id) {

                            // ACTION_DIAL only fills the dialer, so no call is placed without the
                            // user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + customer_mobile_number));
                            activity.startActivity(intent);
                        }
                    });

                    builder.c(activity.getResources().getString(R.string.close),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog2, int which) {
                                    dialog2.cancel();
                                }
                            });
                    final d alertdialog = builder.a();
                    // The button colours are applied in the show listener, once the dialog's
                    // buttons exist.
                    alertdialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alertdialog.g(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.theme_orange));
                            alertdialog.g(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.mat_font_subtitle));
                        }
                    });
                    alertdialog.show();
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                    Show_Common_Alert_Dialog.CallNow(activity, customer_mobile_number);
                }
                break;

            case R.id.veryfy_callmobno:
            case R.id.veryfy_callmobno1:
                // Both helpline views open the dialer with the same fixed number.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:08000000000"));
                startActivity(callIntent);
                break;

        }
    }

    /**
     * Runs whatever the request code, and acts only on the static flags left by EditVierifyMob.
     * After a successful edit it updates the shown number, clears the PIN and re-arms SMS capture
     * for the new number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (EditVierifyMob.mobile_editflag) {
            EditVierifyMobflag = true;

            if (EditVierifyMob.edit_success) {

                // The edited number is written to two static fields at once, so later resend and
                // skip actions and the fraud text see it.
                com.google.firebase.b.O = EasingConstants.mobileNumber = EditVierifyMob.new_mobileno;
                regforubonding.memMobile.setText(getResources().getString(R.string.regsmsmobile_new, EditVierifyMob.new_mobileno));
                com.payu.socketverification.util.a.k0 = Integer.parseInt(EditVierifyMob.new_countrycode);

                // The missed-call option and its "or" separator are shown only when the new
                // country code string equals "91", ignoring case.
                if (!EditVierifyMob.new_countrycode.equalsIgnoreCase("91")) {
                    regforubonding.verifyMissedcall.setVisibility(View.GONE);
                    activity.findViewById(R.id.or_view).setVisibility(View.GONE);

                } else {

                    regforubonding.verifyMissedcall.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.or_view).setVisibility(View.VISIBLE);
                }

                // Clearing both the field and AppState.smscode keeps an old PIN from being
                // submitted for the new number.
                regforubonding.mobilePinno.setText("");
                AppState.getInstance().smscode = "";
                final int sdk = Build.VERSION.SDK_INT;

                AppState.getInstance().sendotp_topage = true;

                // Restarts SMS capture only when it had timed out, and clears the timeout flag
                // first.
                if (AppState.getInstance().receiver_timedout) {
                    AppState.getInstance().receiver_timedout = false;
                    Config.getInstance().startSmsReceiver(getActivity());

                }
                IntentFilter filter = new IntentFilter();
                filter.addAction("EDITMOBILE_SMSRECEIVED");
                // Any earlier receiver is unregistered before the reference is replaced. Otherwise
                // it would stay registered and onDestroy, which sees only the current reference,
                // could not remove it.
                if (otp_receiver != null) {
                    activity.unregisterReceiver(otp_receiver);
                }
                // When the broadcast arrives, fills in AppState.smscode, hides the fetching
                // indicator and clicks verify, which runs the PIN checks in RegVerifyActions.
                otp_receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        regforubonding.mobilePinno.setText(AppState.getInstance().smscode);
                        regforubonding.fetchcode.setVisibility(View.GONE);
                        regforubonding.mobileVerify.performClick();
                    }
                };
                // Registration goes through ChannelReceiverHelper from API 26 (O) onward and
                // directly on older versions.
                if (sdk >= Build.VERSION_CODES.O) {
                    ChannelReceiverHelper.registerReceiverOnActivity(activity, otp_receiver, filter);
                } else {
                    activity.registerReceiver(otp_receiver, filter);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host for later use. The cast requires the context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Covers the case where onAttach has not set activity. The analytics call below also
        // reassigns it from getActivity().
        if(activity == null){
            activity = getActivity();
        }
        exceptiontrack = ExceptionTrack.getInstance();
        PreferenceStore.init();
        // Drops the cached hobbies and description API outputs, so those screens reload them.
        PreferenceStore.remove("HOBBIESAPIOUTPUT");
        PreferenceStore.init();
        PreferenceStore.remove("DESCRIPEAPIOUTPUT");
        regforubonding = DataBindingUtil.inflate(inflater, R.layout.registration_fourth, container, false, null);
        View view = regforubonding.getRoot();
        AnalyticsManager.sendScreenViewFA(activity = getActivity(), "MobileVerificationScreen");
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // When REGISTERTRACKFLAG is 1, sets REGTRACK_LOGOUT and sends a tracking call with request
        // code 1356, but only if registration_track(5, 5) returns a non-empty string.
        // onReceiveResult has no case for 1356.
        PreferenceStore.init(); if(((Integer) PreferenceStore.getValue(Integer.valueOf(0), "REGISTERTRACKFLAG")).intValue() == 1) {
            AppState.getInstance().setMemberMatriID(com.google.firebase.b.N);
                    PreferenceStore.init();
                    PreferenceStore.putPreference("REGTRACK_LOGOUT", 1);
            String valStr = Constants.registration_track(5, 5);
            if(valStr!= null && !valStr.equals("")){
                StringBuilder builder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<TrackingResponse> RegistrationParsertrack = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                        new ApiParamBuilder().build(1356, new String[]{valStr})
                ));
                ApiClient.pendingCalls.add(RegistrationParsertrack);
                ApiClient.getInstance().enqueue(RegistrationParsertrack, mListener, 1356);}
        }
        PreferenceStore.init();
        // Marks verification as incomplete on entry. Skipping writes "0".
        PreferenceStore.putPreference("REG_VERIFY_INCOMPLETE", "1");
        PreferenceStore.init();
        PreferenceStore.putPreference("REG_UNIQUEID", "0");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so none of the delayed resend,
        // country-code or OTP-setup tasks runs after destruction.
        handler.removeCallbacksAndMessages(null);
        ApiClient.cancelAll();
        // Each receiver is unregistered only if it was created.
        if(smsreceiver!=null){
            activity.unregisterReceiver(smsreceiver);
        }
        if(otp_receiver!=null){
            activity.unregisterReceiver(otp_receiver);}
    }

    @Override
    public void onReceiveError(int request_code, String error_message) {
        // Any failed call closes the progress dialog. A failed country-code call (1026) also falls
        // back to the fixed help number, so help actions always have a number.
        if (progress != null) {
            progress.cancel();
        }
        if (request_code == 1026) {
            customer_mobile_number = "08000000000";
        }
    }

    @Override
    public void onReceiveResult(int request_code, Response result, String header) {
        // A null result is ignored, and the progress dialog is left as it is.
        if (result != null) {
            try {
                switch (request_code) {
                    case 1026: // country code
                        /**
                         * get JAVA object from JSON
                         * response received as class object of respective params of model class interface
                         * call the respective parser method for parsing
                         * then handle the logic based on the result of parser
                         */
                        CountryCodeResponse regry_result = (CountryCodeResponse) ApiClient.getInstance().parseResponse(result, CountryCodeResponse.class);
                        // The progress dialog is cancelled without a null check. It was created in
                        // onViewCreated just before this request was posted.
                        progress.cancel();
                        regforubonding.fraudnumberTxt.setText(getResources().getString(R.string.fraud_txt, com.payu.socketverification.util.a.k0, EasingConstants.mobileNumber));
                        if (regry_result.ERRCODE == 0 && regry_result.RESPONSECODE == 1) {

                            // On success, takes the first PHONENO entry, trimmed, so " 0123 "
                            // becomes "0123". An empty or missing list falls back to the fixed
                            // number.
                            if (regry_result.PHONENO != null && !regry_result.PHONENO.isEmpty()) {
                                customer_mobile_number = regry_result.PHONENO.get(0).trim();

                            } else {
                                customer_mobile_number = "08000000000";
                            }

                        }
                        else{
                            // Reports the error code to analytics before using the fallback
                            // number.
                            AnalyticsManager.sendErrorCode(regry_result.ERRCODE, Constants.str_ExURL, TAG);
                            customer_mobile_number = "08000000000";

                        }
                        regforubonding.callmetxt.setText(getResources().getString(R.string.callmetxt, customer_mobile_number));
                        break;
                    case 1249: // resend pin
                        /**
                         * get JAVA object from JSON
                         * response received as class object of respective params of model class interface
                         * call the respective parser method for parsing
                         * then handle the logic based on the result of parser
                         */
                        progress.cancel();
                        ErrorMessageResponse resendpinresponse = (ErrorMessageResponse) ApiClient.getInstance().parseResponse(result, ErrorMessageResponse.class);
                        if (resendpinresponse.RESPONSECODE == 1 && resendpinresponse.ERRCODE == 0) {

                            Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.reg_pin_verify_content)), Toast.LENGTH_LONG).show();
                        } else {
                            String errmsg;
                            // Concatenation turns a null ERRMSG into "null", so the toast is shown
                            // only when ERRMSG is non-null. Otherwise the failure is silent.
                            errmsg = "" + resendpinresponse.ERRMSG;
                            if (resendpinresponse.ERRMSG != null) {
                                Toast.makeText(activity, Constants.fromAppHtml(errmsg), Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                }
            } catch (Exception ex) {
                exceptiontrack.TrackLog(ex);
                if (progress != null) {
                    progress.cancel();
                }
                if (request_code == 1026 && customer_mobile_number == null) {
                    customer_mobile_number = "08000000000";
                }
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the layout its content object and this object as the click target for
        // RegVerifyActions.
        regforubonding.setContent(regcontent);
        regforubonding.setAction(this);
        // The missed-call option and separator are hidden unless this value is 98.
        if (androidx.camera.camera2.internal.compat.workaround.u.S != 98) {
            regforubonding.verifyMissedcall.setVisibility(View.GONE);
            activity.findViewById(R.id.or_view).setVisibility(View.GONE);
        }
        final int sdk = Build.VERSION.SDK_INT;
        // An SMS with the PIN fills the PIN field (SmsPinReceiver); onDestroy unregisters it.
        smsreceiver = new SmsPinReceiver(this);
        // This receiver is registered directly on the activity with no SDK check, unlike
        // otp_receiver.
        activity.registerReceiver(smsreceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

        // Not on hold: after 1 s, submits a PIN already stored in AppState.smscode. If none is
        // stored, it waits for the EDITMOBILE_SMSRECEIVED broadcast instead.
        if (EasingConstants.profileOnHold != 1 && com.payu.socketverification.util.a.M0 != 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!AppState.getInstance().smscode.equalsIgnoreCase("")) {
                        regforubonding.mobilePinno.setText(AppState.getInstance().smscode);
                        regforubonding.mobileVerify.performClick();
                    } else {

                        AppState.getInstance().sendotp_topage = true;

                        if (AppState.getInstance().receiver_timedout) {
                            AppState.getInstance().receiver_timedout = false;
                            Config.getInstance().startSmsReceiver(getActivity());

                        }
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("EDITMOBILE_SMSRECEIVED");
                        // Here otp_receiver is set without unregistering a previous one.
                        // onActivityResult does unregister before replacing.
                        otp_receiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                regforubonding.mobilePinno.setText(AppState.getInstance().smscode);
                                regforubonding.fetchcode.setVisibility(View.GONE);
                                regforubonding.mobileVerify.performClick();
                            }
                        };
                        if (sdk >= Build.VERSION_CODES.O) {
                            ChannelReceiverHelper.registerReceiverOnActivity(activity, otp_receiver, filter);
                        } else {
                            activity.registerReceiver(otp_receiver, filter);
                        }
                    }
                }
            }, 1000);
        }
        PreferenceStore.init();
        // Stores the encrypted username, prefill flags and login details for later sign-in, then
        // sets the campaign value to empty and stores REG_MATRIID.
        PreferenceStore.putPreference("prefillUsername", Constants.getEncryptText(com.google.common.base.e.N));
        PreferenceStore.init();
        PreferenceStore.putPreference("LoginPrefillEncrypted", Boolean.TRUE);
        PreferenceStore.init();
        PreferenceStore.putPreference("check", Boolean.TRUE);
        Constants.saveEncryptedLoginDetails(com.google.common.base.e.N, com.google.common.base.e.O);
        PreferenceStore.init();
        PreferenceStore.putPreference("RegCampaignTypeCustom", "");
        PreferenceStore.init();
        PreferenceStore.putPreference("REG_MATRIID", Constants.getEncryptText(com.google.common.base.e.N));


        // Two paths: the normal path uses a fixed help number, while the on-hold path swaps the
        // visible layout to the fraud-number view and fetches the help number from the server.
        if (EasingConstants.profileOnHold != 1 && com.payu.socketverification.util.a.M0 != 1) {
            customer_mobile_number = "+910000000000";
        } else {
            phone_verify = 2;
            regforubonding.needhelp.setVisibility(View.GONE);
            regforubonding.domainPromo.setVisibility(View.GONE);
            regforubonding.fraudNumber.setVisibility(View.VISIBLE);
            regforubonding.mobileVerification.setVisibility(View.GONE);
            regforubonding.fraudnumberTxt.setVisibility(View.VISIBLE);

            if (Config.getInstance().isNetworkAvailable()) {
                progress = ProgressDialog.show(activity, "", getResources().getString(R.string.app_loading), true);
                progress.setContentView(R.layout.custom_progress_bar);

                // The Thread object serves only as a Runnable. postDelayed calls its run() on the
                // handler's looper, and no separate thread is started.
                handler.postDelayed(new Thread() {
                    @Override
                    public void run() {
                        StringBuilder builder = new StringBuilder();
                        BinaryImageJsonAdapter.appendPrefix(builder, "~");
                        Call<CountryCodeResponse> countrycodeparser = ((RegistrationActivity) activity).RetroApiCall.getcountrycode(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(
                                new ApiParamBuilder().buildParams("GetCountry", new String[0])
                        ));
                        // Request code 1026 routes the answer to the country-code case of
                        // onReceiveResult or onReceiveError.
                        ApiClient.getInstance().enqueue(countrycodeparser, mListener, 1026);
                        ApiClient.pendingCalls.add(countrycodeparser);

                    }
                }, 500);
            }else{
                // Offline, the fraud text is filled at once and the fixed fallback number is used.
                regforubonding.fraudnumberTxt.setText(getResources().getString(R.string.fraud_txt, com.payu.socketverification.util.a.k0, EasingConstants.mobileNumber));
                customer_mobile_number = "08000000000";
            }

        }

        // The toolbar title follows the same two-path condition as above. The helpline and skip
        // views are shown only on the normal path.
        if(EasingConstants.profileOnHold==1 || com.payu.socketverification.util.a.M0 == 1) {
            ((RegistrationActivity) activity).setToolbarTitle("Profile On Hold");
        }else{
            ((RegistrationActivity) activity).setToolbarTitle(getString(R.string.registration_frm_txt_registersuccess));
            regforubonding.helpline.setVisibility(View.VISIBLE);
            regforubonding.skipverify.setVisibility(View.VISIBLE);
            regforubonding.needhelp.setVisibility(View.GONE);
        }

        Toolbar toolbar = ((RegistrationActivity) activity).findViewById(R.id.toolbar);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen._70sdp);
        toolbar.setLayoutParams(layoutParams);


        // Fills the promo text with the app name after a fixed word has been stripped from it, and
        // shows the member id and current mobile number.
        regforubonding.domainPromo.setText(getResources().getString(R.string.reg_sucesscont, getString(R.string.app_name).replace("Matrimony","")));
        regforubonding.memMatriid.setText(Constants.fromAppHtml(getResources().getString(R.string.regmemid, com.google.common.base.e.N)));
        regforubonding.memMobile.setText(getResources().getString(R.string.regsmsmobile_new, EasingConstants.mobileNumber));

    }

    /**
     * Acts only after EditVierifyMob has set verifyrequest to 1, and resets it to 0 so each
     * request is handled once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(EditVierifyMob.verifyrequest == 1){
        EditVierifyMob.verifyrequest = 0;


        // A non-empty FMS_STATUS shows a dialog and stops here, so there is no navigation.
        if (!AppState.FMS_STATUS.isEmpty()) {
            DialogUtil.show();
        }
        else if (androidx.camera.camera2.internal.compat.workaround.u.T != 10 && androidx.camera.camera2.internal.compat.workaround.u.T != 11 || androidx.camera.camera2.internal.compat.workaround.u.U == 3) {
            // Records success and sets REG_INCOMPLETE_ADDPHOTO to "1". It then starts profile
            // completion and photo upload, with photo upload on top, and finishes the host.
            RegistrationActivity.mobilenumberverifyed = true;
            PreferenceStore.init(); PreferenceStore.putPreference("REG_INCOMPLETE_ADDPHOTO","1");
            AppState.getInstance().transparentLayout = false;
            Intent profilecomplete = new Intent(activity, ProfileComplete.class);
            startActivity(profilecomplete);
            startActivity(new Intent(activity, AddPhotoAfterRegistration.class));
            activity.finish();

            AppState.getInstance().Secureconnectenable = true;
        }else {
            // The host is finished before Reg_mtongue_changes is started from it.
            activity.finish();
            Intent motherTongue = new Intent(activity, Reg_mtongue_changes.class);
            startActivity(motherTongue);

        }
    }

    }

}
