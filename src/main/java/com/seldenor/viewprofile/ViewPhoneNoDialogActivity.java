/*
 * Shows a member's contact details in a dialog-styled screen, or a paid-plan prompt, depending on
 * intent extras and who is viewing. onCreate picks one of four paths: fetch phone details at once
 * (request 1031), fetch a membership dashboard first (1259) whose button later triggers the 1031
 * fetch, fetch the viewer's own details after a delay, or hand off to ActivityContextualPromo.
 * Every response lands in onReceiveResult, which fills the shared layout and sets returntype and
 * returnIntent; the overridden finish delivers them. Click handlers dial, copy, open a chat link
 * or start interest and message screens. For blocked or ignored profiles those screens wait behind
 * showBlockIgnoreAlert, whose "Yes" also runs UnblockChatRunnable.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ApiClient;
import RetrofitBase.ResponseListener;

import Util.CircleImageView;
import Util.SharedHelpers;

import Photoloader.BitmapHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.camera2.internal.X;
import androidx.camera.camera2.internal.compat.workaround.u;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.editprof.EditProfilePopup;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.upgrade.UpgradeMain;

import java.net.URLEncoder;

import parser.MemberDashboardResponse;
import parser.ViewPhoneNoResponse;

import retrofit2.Call;
import retrofit2.Response;

import storage.PreferenceStore;

import webservice.ApiParamBuilder;

public class ViewPhoneNoDialogActivity extends BaseExtendActivity implements View.OnClickListener, ResponseListener,View.OnLongClickListener {
    /**
     * Created in onCreate; only a successful 1031 response adds extras to it, and finish hands it
     * to setResult together with returntype.
     */
    private Intent returnIntent;
    /**
     * returntype is the result code: 1031 after a successful phone fetch, 1086 after the
     * send-interest button, otherwise the int default 0. COMMUNICATION_ID goes to EIActivity as
     * the CommunicationId extra.
     */
    private int COMMUNICATION_ID, returntype;
    private String Member_Name,MatriId,member_gender,Contact_Person,protectedFlag,blocked_profile;
    /**
     * Static, so these values are shared by every instance and outlive one. onReceiveResult nulls
     * all three before filling them from a successful fetch, so a previous profile's number is not
     * dialed. Each holds "countrycode number" with no leading plus; the plus is added where they
     * are shown or dialed.
     */
    private static String ParentContact, MobileNo,PhoneNo;
    private String member_img = "";
    /**
     * Server-supplied chat text from PHONEDET.WHATSAPPCONTENT. While it is empty, openWhatsApp
     * builds a default message instead.
     */
    private String mWhatsAppContent = "";
    private Integer position = 0;
    /**
     * Runs only the 500 ms delayed fetch used when members view their own profile.
     */
    private final Handler vpHandler = new Handler();

    private static final String TAG = LogBuilder.makeLogTag("ViewPhoneNoDialogActivity");
    private Bitmap bmp;
    /**
     * Stays null unless the IGNORED_PROFILE extra is present. Only the value "Y" (any case) counts
     * as ignored.
     */
    private String ignored_profile = null;
    private TextView txt_view_vp_mobile_no, txt_View_parent_number;
    private LinearLayout vp_phone_no_layout;
    private ImageView image;
    /**
     * Which of these are non-null depends on the onCreate branch. The progress bar for the phone
     * area and the outer layout are assigned only on the dashboard path, and the inner table is
     * looked up there only after the view-number button is tapped.
     */
    private LinearLayout vp_phone_no_details_layout,vp_phone_no_ProgressBar_phone,vp_phone_no_ProgressBar,vp_phone_no_outer_layout;
    private TableLayout vp_phone_no_inner_layout;
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Package-private so that UnblockChatRunnable can build its request through the same
     * interface.
     */
    final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);
    /**
     * Package-private so that UnblockChatRunnable can route its response back to this activity.
     */
    final ResponseListener mListener = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced only below Android O; from O on, the manifest or theme decides the
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        MatriId = getIntent().getStringExtra("MatriId");
        // Global flag that stays 1 while this screen is in front; onPause sets it back to 0.
        Constants.viewphonenopage = 1;
        // The bounced-email check runs only for other members' profiles. If it returns true,
        // onCreate stops before any layout is set or any request is made.
        if(!AppState.getInstance().getMemberMatriID().equalsIgnoreCase(MatriId)) {
            if (Config.getInstance().bouncedEmailCheck(this)) {
                return;
            }
        }
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        returnIntent = new Intent();
        // Stays null when the extra is absent, and later checks treat null as not blocked.
        if(getIntent().getStringExtra("blocked_profile") !=null ) {
            blocked_profile = getIntent().getStringExtra("blocked_profile");
        }
        ignored_profile = getIntent().getStringExtra("IGNORED_PROFILE");

        position = getIntent().getIntExtra("position",0);
        image = (ImageView)findViewById(R.id.comm_image);
        // May be null when no imagebitmap was passed. Then the views show an opposite-gender
        // avatar instead of a processed photo.
        bmp = getIntent().getExtras().getParcelable("imagebitmap");
        Member_Name = getIntent().getStringExtra("Member_Name");
        member_gender = getIntent().getStringExtra("viewprofilegender");
        String memberType = getIntent().getStringExtra("Member_type");
        if(getIntent().getStringExtra("Member_Photo") != null) {
            member_img = getIntent().getStringExtra("Member_Photo");
        }
        protectedFlag = getIntent().getStringExtra("Horo_Protected");
        // The placeholder names "Later" and "OnRequest" (any case) are replaced by the generic
        // R.string.mem label before display.
        if(Member_Name.equalsIgnoreCase("Later") || Member_Name.equalsIgnoreCase("OnRequest"))
           Member_Name = getString(R.string.mem);

        String conwth, browsline1, getstarted;
        // Both branches choose the same conwth and getstarted strings. Only browsline1 switches
        // between her and his phone wording.
        if(android.support.v4.media.session.a.s("M")) {
            conwth = getString(R.string.con_wth);
            browsline1 = getString(R.string.on_her_ph);
            getstarted = getString(R.string.bec_paid_nw);
        }else {
            conwth = getString(R.string.con_wth);
            browsline1 = getString(R.string.on_his_ph);
            getstarted = getString(R.string.bec_paid_nw);
        }
        // Protected path. "C" and "R" match only in upper case, while "Y" matches in any case. For
        // example, "r" skips this branch and falls through to the member-type checks.
        if (protectedFlag != null && (protectedFlag.equals("C") || protectedFlag.equals("R") || protectedFlag.equalsIgnoreCase("Y"))) {
            setContentView(R.layout.vp_phone_no);
            vp_phone_no_layout = findViewById(R.id.vp_phone_no_layout);
            vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);
            vp_phone_no_layout.setVisibility(View.VISIBLE);
            vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);
            // Posting to a new main-thread Handler runs the fetch after onCreate returns, once the
            // progress state is already set.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Bundle args = new Bundle();
                    args.putString("MatriId",MatriId);
                    args.putString("urlConstant", "ViewPhoneNo");
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.session.a.r(builder, '~');
                    final Call<ViewPhoneNoResponse> call = RetroApiCall.appviewphoneno(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap((new ApiParamBuilder()).buildParams("ViewPhoneNo", new String[]{MatriId})));
                    // Request code 1031 selects the ViewPhoneNoResponse branch in onReceiveResult.
                    // The call is also added to ApiClient.pendingCalls, and onDestroy calls
                    // ApiClient.cancelAll().
                    ApiClient.getInstance().enqueueCall(call, mListener, 1031);
                    ApiClient.pendingCalls.add(call);
                }
            });
        } else if (memberType.equals("P") && !AppState.getInstance().getMemberMatriID().equals(MatriId)) {
            setContentView(R.layout.vp_phone_no);
            vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_outer_layout = findViewById(R.id.vp_phone_no_outer_layout);
            vp_phone_no_ProgressBar_phone = findViewById(R.id.vp_phone_no_ProgressBar_phone);
            vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
            // Until the dashboard answers, only the phone-area spinner shows. onReceiveResult
            // reveals the details and outer layouts on success.
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_ProgressBar_phone.setVisibility(View.VISIBLE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Bundle args = new Bundle();
                    args.putString("MatriId",MatriId);
                    args.putString("urlConstant", "ViewPhoneNo");
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.session.a.r(builder, '~');
                    final Call<MemberDashboardResponse> call = RetroApiCall.memberdashboard(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap((new ApiParamBuilder()).buildParams("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueueCall(call, mListener, 1259);
                    ApiClient.pendingCalls.add(call);
                }
            });

        } else if (AppState.getInstance().getMemberMatriID().equals(MatriId)) {
            setContentView(R.layout.vp_phone_no);
            vp_phone_no_layout = findViewById(R.id.vp_phone_no_layout);
            vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
            vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
            vp_phone_no_details_layout.setVisibility(View.GONE);
            vp_phone_no_inner_layout.setVisibility(View.GONE);
            vp_phone_no_layout.setVisibility(View.VISIBLE);
            vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);
            vpHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle args = new Bundle();
                    args.putString("MatriId",MatriId);
                    args.putString("urlConstant", "ViewPhoneNo");
                    StringBuilder builder = new StringBuilder();
                    android.support.v4.media.session.a.r(builder, '~');
                    final Call<ViewPhoneNoResponse> call = RetroApiCall.appviewphoneno(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap((new ApiParamBuilder()).buildParams("ViewPhoneNo", new String[]{MatriId})));
                    ApiClient.getInstance().enqueueCall(call, mListener, 1031);
                    ApiClient.pendingCalls.add(call);
                }
            }, 500);

        } else {
            finish();
            Intent intreditprof = new Intent(getApplicationContext(),ActivityContextualPromo.class);
            intreditprof.putExtra("BitmapImage", bmp);
            intreditprof.putExtra("phonehidden", protectedFlag);
            intreditprof.putExtra("viewphonecomstatus", protectedFlag);
            intreditprof.putExtra("Name", Member_Name);
            intreditprof.putExtra("Matriid", MatriId);
            startActivity(intreditprof);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.viewphonenopage = 0;
    }

    @Override
    public void finish() {
        // Setting the result here covers every close path, including the back key, the close
        // buttons and the dialing branches, so callers always receive returntype and returnIntent.
        setResult(returntype, returnIntent);
        System.gc();
        super.finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
    }

    private void finishDialog() {
        // Sets the same result as finish does, so both exits report identically.
        setResult(returntype, returnIntent);
        finish();
        overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onClick(View v) {
        // The stored User_Domain value is used only to label the analytics events in the cases
        // below.
        PreferenceStore.getInstance();
        String userdomain = (String)PreferenceStore.getData("", "User_Domain");

        switch (v.getId()) {
            case R.id.comm_right_action:
                // The result code is set before closing so the caller receives 1086. For a blocked or ignored
                // profile the dialog stays open for the unblock confirmation; "No" closes it.
                returntype = 1086;
                boolean waitForConfirm = ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) && Config.getInstance().isNetworkAvailable();
                // callExpressSendMail does nothing offline. waitForConfirm is then false as well,
                // so the dialog closes immediately without opening anything.
                callExpressSendMail();
                if (!waitForConfirm)
                    finishDialog();
                AnalyticsManager.sendEvent("EI", "ViewProfile", "Send Interest");
                break;
            case R.id.comm_left_action_close:
            case R.id.comm_close: {
                AnalyticsManager.sendEvent("ViewPhoneNo-" + userdomain, userdomain + ":ViewProfile", "Cancel");
                this.finish();
                break;
            }
            // Dials the parent or alternate number. ParentContact already contains the country
            // code and a space, so "91 9876543210" becomes "tel:+91 9876543210".
            case R.id.txt_View_parent_number: {
                String MobileNo_phone = null;
                if (ParentContact != null && ParentContact.length() > 0)
                    MobileNo_phone = "+" + ParentContact;
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // and no call permission is needed. The dialog closes first.
                if (MobileNo_phone != null && MobileNo_phone.length() > 0) {
                    this.finish();
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    intentCall.setData(Uri.parse("tel:" + MobileNo_phone));
                    startActivity(intentCall);
                }
                break;
            }
            case R.id.txt_view_vp_mobile_no:
            case R.id.vphone_call: {
                String phoneNumber = null;
                // The mobile number wins over PhoneNo. A call is offered only if one of them is
                // non-empty; otherwise the tap does nothing and the dialog stays open.
                if (MobileNo != null && MobileNo.length() > 0)
                    phoneNumber = "+" + MobileNo;
                else if (PhoneNo != null && PhoneNo.length() > 0)
                    phoneNumber = "+" + PhoneNo;
                if (phoneNumber != null && phoneNumber.length() > 0) {
                    this.finish();
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    intentCall.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intentCall);
                    AnalyticsManager.sendEvent("ViewPhoneNo-" + userdomain, userdomain + ":ViewProfile", "View-CallNow");
                }
                break;
            }
            case R.id.vp_whatsApp:{
                AnalyticsManager.sendEvent("ViewPhoneNo-" + userdomain, userdomain + ":ViewProfile", "whatsappsharevp-click");
                // Passes the mobile number including its country code and space, without a plus;
                // MobileNo is null when the response had no mobile number.
                String number = MobileNo;
                openWhatsApp(number);
                break;
            }
            case R.id.issue_txt:
                // Opens the report screen in redeem mode (flag_redeem 1) for this profile, and
                // this dialog stays open behind it.
                Intent commresult = new Intent(getApplicationContext(), ReportAbuseActivity.class);
                commresult.putExtra("FRM_VIEWPROFILE_MATRIID", MatriId);
                commresult.putExtra("flag_redeem",1);
                commresult.putExtra("redeem_name", Member_Name);
                startActivity(commresult);
                break;
            case R.id.offer_layout:
                this.finish();
                // The dialog always closes, but the upgrade screen opens only for viewers whose
                // member type is not "P".
                if (!AppState.getInstance().getMemberType().equals("P"))
                    startActivity(new Intent(this, UpgradeMain.class));
                break;
            case R.id.btn_vp_view_phone_no:
                // Offline taps do nothing. The views are looked up again here because the
                // dashboard path never assigned the main and inner layouts.
                if (Config.getInstance().isNetworkAvailable()) {
                    vp_phone_no_details_layout = findViewById(R.id.vp_phone_no_details_layout);
                    vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
                    vp_phone_no_layout = findViewById(R.id.vp_phone_no_layout);
                    vp_phone_no_ProgressBar = findViewById(R.id.vp_phone_no_ProgressBar);
                    vp_phone_no_details_layout.setVisibility(View.GONE);
                    vp_phone_no_inner_layout.setVisibility(View.GONE);
                    vp_phone_no_layout.setVisibility(View.VISIBLE);
                    vp_phone_no_ProgressBar.setVisibility(View.VISIBLE);
                    // The 200 ms delay lets the spinner show before the 1031 request goes out; its
                    // response reuses the success and error handling of the other paths.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle args = new Bundle();
                            args.putString("MatriId", MatriId);
                            args.putString("urlConstant", "ViewPhoneNo");
                            StringBuilder builder = new StringBuilder();
                            android.support.v4.media.session.a.r(builder, '~');
                            final Call<ViewPhoneNoResponse> call = RetroApiCall.appviewphoneno(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap((new ApiParamBuilder()).buildParams("ViewPhoneNo", new String[]{MatriId})));
                            ApiClient.getInstance().enqueueCall(call, mListener, 1031);
                            ApiClient.pendingCalls.add(call);
                        }
                    },200);
                }
                break;
        }
    }

    private void openWhatsApp(String number) {
        PackageManager packageManager = this.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // Checks that the com.whatsapp package is installed. If it is missing, a toast is
            // shown and nothing else happens.
            packageManager.getPackageInfo("com.whatsapp" ,PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e) {
            Config.getInstance().showToast(this,getResources().getString(R.string.whatsApp_not_installed));
            return;
        }
        try {
            String whatsappcontent;
            // Server-supplied text is inserted as it arrives, while the fallback below is
            // URL-encoded.
            if(!mWhatsAppContent.isEmpty()){
                whatsappcontent = "https://api.whatsapp.com/send?phone=" + number + "&text="+mWhatsAppContent;
            }
            else{
                 // The fallback formats chat_via_msg with the app name and the viewer's own member
                 // ID, then encodes it as UTF-8 for the query string.
                 whatsappcontent = "https://api.whatsapp.com/send?phone=" + number + "&text="
                        + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg), getResources().getString(R.string.app_name), AppState.getInstance().getMemberMatriID()), "UTF-8");
            }
            // Restricting the intent to that package keeps a browser from handling the link.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(whatsappcontent));
            // If no activity in that package resolves the link, nothing opens and the dialog stays
            // visible.
            if (i.resolveActivity(packageManager) != null) {
                this.finish();
                startActivity(i);
            }
                PreferenceStore.getInstance();
                String User_domain = (String)PreferenceStore.getData("", "User_Domain");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errorMsg) {
        // The same error116 string resource, looked up by name, is shown for every request code,
        // and the dialog always closes.
        Config.getInstance().showToast(this, getResources().getIdentifier("error116", "string", getPackageName()));
        finish();
    }


    @SuppressLint("StringFormatInvalid")
    @Override
    public void onReceiveResult(int requestCode, Response response, String responseString) {
        // findViewById returns null for ids absent from vp_phone_no. Views are looked up again on
        // each response because the branches below use different subsets.
        TextView txt_view_vp_phn_no_of = (TextView) findViewById(R.id.txt_view_vp_phn_no_of);
        TextView txt_view_vp_id_no = (TextView) findViewById(R.id.txt_view_vp_id_no);
        TextView txt_view_vp_protected = (TextView) findViewById(R.id.txt_view_vp_protected);
        TextView contact_detail = (TextView) findViewById(R.id.contact_detail);
        View view_contact = findViewById(R.id.view_contact);
        LinearLayout header_contact = (LinearLayout) findViewById(R.id.header_contact);

        TextView txt_view_vp_mobile_no_lbl = (TextView) findViewById(R.id.txt_view_vp_mobile_no_lbl);
        txt_view_vp_mobile_no = (TextView) findViewById(R.id.txt_view_vp_mobile_no);

        TextView txt_view_cnct_lbl = (TextView) findViewById(R.id.txt_view_cnct_lbl);
        TextView txt_view_cnct = (TextView) findViewById(R.id.txt_view_cnct);

        TextView txt_view_ctocall_lbl = (TextView) findViewById(R.id.txt_view_ctocall_lbl);
        TextView txt_view_ctocall = (TextView) findViewById(R.id.txt_view_ctocall);

        TextView txt_view_vp_phn_no_err_msg = (TextView) findViewById(R.id.txt_view_vp_phn_no_err_msg);

        TextView txt_View_parent = (TextView) findViewById(R.id.txt_View_parent);
        TextView txt_View_parent_colon = (TextView) findViewById(R.id.txt_View_parent_colon);
        txt_View_parent_number = (TextView) findViewById(R.id.txt_View_parent_number);

        TextView count_remain_value = (TextView) findViewById(R.id.count_remain_value);
        TextView validity_value = (TextView) findViewById(R.id.validity_value);
        TextView expiry_value = (TextView) findViewById(R.id.expiry_value);

        TextView notecontend = (TextView) findViewById(R.id.noteContent);

        try {
            // A null response only reports a network problem, so the progress views stay as they
            // were.
            if (response != null) {
                if (requestCode == 1031) {
                    ViewPhoneNoResponse viewphone = (ViewPhoneNoResponse) ApiClient.getInstance().parseResponse(response, ViewPhoneNoResponse.class);
                    // Success needs RESPONSECODE 1 and ERRCODE 0. With RESPONSECODE 1 and any
                    // other ERRCODE, no branch runs and the spinner keeps showing.
                    if (viewphone.RESPONSECODE == 1) {
                        if (viewphone.ERRCODE == 0) {
                            PreferenceStore.getInstance();
                            String User_domain = (String)PreferenceStore.getData("", "User_Domain");
                            AnalyticsManager.sendEvent("ViewPhoneNo-" + User_domain, User_domain + ":ViewProfile", "View");
                            // Global marker that some number has been viewed in this session, read
                            // outside this class.
                            Constants.viewnoalreadyviewed = 1;
                            vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
                            vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
                            LinearLayout contact_issue = (LinearLayout) findViewById(R.id.Contact_issue);
                            // vp_phone_no_ProgressBar is assigned on every path that issues a 1031
                            // request, so it is available here.
                            vp_phone_no_ProgressBar.setVisibility(View.GONE);
                            vp_phone_no_details_layout.setVisibility(View.GONE);
                            vp_phone_no_layout.setVisibility(View.VISIBLE);
                            vp_phone_no_inner_layout.setVisibility(View.VISIBLE);

                            Button whatsApp = (Button)findViewById(R.id.vp_whatsApp);
                            View view_vp = findViewById(R.id.view_vp);
                            TextView issue_txt = (TextView) findViewById(R.id.issue_txt);
                            CircleImageView comm_image_ph_detail = (CircleImageView) findViewById(R.id.comm_image_ph_detail);
                            whatsApp.setVisibility(View.VISIBLE);
                            // The concern note with its underlined "tap here" link appears only
                            // when REDEEMFLAG is 0, but the tap listener is attached either way.
                            if(viewphone.REDEEMFLAG == 0)
                            {
                                contact_issue.setVisibility(View.VISIBLE);
                                // The pronoun follows the viewer's gender: a viewer of "M" gets
                                // "her", anyone else gets "his".
                                if(AppState.getInstance().getMemberGender().equals("M"))
                                    issue_txt.setText(String.format(getResources().getString(R.string.concern_msg), getResources().getString(R.string.her)));
                                else
                                    issue_txt.setText(String.format(getResources().getString(R.string.concern_msg), getResources().getString(R.string.his)));
                                issue_txt.append(Constants.fromAppHtml("&nbsp; <u><b>"+getString(R.string.tap_here)+"</b></u>"));
                            }
                            issue_txt.setOnClickListener(this);
                            whatsApp.setOnClickListener(this);

                            txt_view_vp_phn_no_of.setText(Constants.fromAppHtml(Member_Name));
                            txt_view_vp_id_no.setText("(" + MatriId + ")");

                            // The call button is shown only for someone else's profile. For a
                            // viewer gender other than M or F it keeps its layout text.
                            if(!MatriId.equals(AppState.getInstance().getMemberMatriID()))
                            {
                                TextView vphone_call = (TextView) findViewById(R.id.vphone_call);
                                vphone_call.setVisibility(View.VISIBLE);
                                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                {
                                    vphone_call.setText(String.format(getResources().getString(R.string.call_now_text), getResources().getString(R.string.her)));
                                }
                                else if(AppState.getInstance().getMemberGender().equalsIgnoreCase("F"))
                                {
                                    vphone_call.setText(String.format(getResources().getString(R.string.call_now_text), getResources().getString(R.string.him)));
                                }
                                vphone_call.setOnClickListener(this);
                            }

                            // Without a passed photo, the avatar shown is the opposite of the
                            // viewer's gender: female for an "M" viewer, male otherwise.
                            if (bmp != null) {
                                comm_image_ph_detail.setImageBitmap(BitmapHelper.processBitmap(bmp));
                            } else {
                                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                    comm_image_ph_detail.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                } else {
                                    comm_image_ph_detail.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                                }
                            }

                            txt_view_vp_phn_no_of.setVisibility(View.VISIBLE);
                            txt_view_vp_id_no.setVisibility(View.VISIBLE);
                            header_contact.setVisibility(View.VISIBLE);
                            contact_detail.setVisibility(View.VISIBLE);
                            view_contact.setVisibility(View.VISIBLE);
                            view_vp.setVisibility(View.VISIBLE);

                            String genderString;
                            // Capitalizes the first letter, so "her" becomes "Her". For a viewer
                            // gender that is neither M nor F the placeholder gets an empty string.
                            if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                genderString = getResources().getString(R.string.her).substring(0, 1).toUpperCase() + getResources().getString(R.string.her).substring(1);
                            } else if(AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                                genderString = getResources().getString(R.string.his).substring(0, 1).toUpperCase() + getResources().getString(R.string.his).substring(1);
                            } else {
                                genderString = "";
                            }
                            String formattedString = String.format(getResources().getString(R.string.cnt_detils), genderString);
                            contact_detail.setText(formattedString);
                            txt_view_vp_phn_no_of.setText(Constants.fromAppHtml(Member_Name));
                            txt_view_vp_id_no.setText("(" + MatriId + ")");

                            TextView txt_view_vp_mobile_no_colon = (TextView) findViewById(R.id.txt_view_vp_mobile_no_colon);
                            TextView txt_view_cnct_colon = (TextView) findViewById(R.id.txt_view_cnct_colon);
                            TextView txt_view_ctocall_colon = (TextView) findViewById(R.id.txt_view_ctocall_colon);

                            String CountryCode = "";
                            // Clearing the statics first means any field missing from this
                            // response cannot keep a number from an earlier profile.
                            this.MobileNo = null;
                            this.PhoneNo = null;
                            this.ParentContact = null;

                            // The decrypted country code gets a trailing space, so a mobile number
                            // becomes "CC NUMBER" and is shown as "+CC NUMBER".
                            if (viewphone.PHONEDET.COUNTRYCODE != null && viewphone.PHONEDET.COUNTRYCODE.trim().length() > 0) {
                                CountryCode = Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.COUNTRYCODE) + " ";
                            }else {
                                CountryCode = Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.COUNTRYCODE) + " ";
                            }

                            // The country code is prefixed only when COUNTRYCODE is non-blank. The
                            // number then becomes tappable to dial and long-pressable to copy.
                            if (viewphone.PHONEDET.MOBILENO != null && viewphone.PHONEDET.MOBILENO.trim().length() > 0) {
                                if(viewphone.PHONEDET.COUNTRYCODE != null && viewphone.PHONEDET.COUNTRYCODE.trim().length() > 0)
                                    this.MobileNo = CountryCode + Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.MOBILENO);
                                else
                                    this.MobileNo =  Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.MOBILENO);

                                txt_view_vp_mobile_no_lbl.setVisibility(View.VISIBLE);
                                txt_view_vp_mobile_no_colon.setVisibility(View.VISIBLE);
                                txt_view_vp_mobile_no.setVisibility(View.VISIBLE);
                                txt_view_vp_mobile_no.setText(Constants.fromAppHtml("<Font color='#ff973e'> +" + this.MobileNo + " </Font>"));
                                txt_view_vp_mobile_no.setOnClickListener(this);
                                txt_view_vp_mobile_no.setOnLongClickListener(this);

                            }
                             // Keeps any earlier chat text when the server sends none.
                             if(viewphone.PHONEDET != null) {
                                 if (viewphone.PHONEDET.WHATSAPPCONTENT != null && !viewphone.PHONEDET.WHATSAPPCONTENT.isEmpty())
                                     this.mWhatsAppContent = viewphone.PHONEDET.WHATSAPPCONTENT;
                             }
                            // PHONENO fills ParentContact, not PhoneNo, and is shown in the parent
                            // row with the same country-code rule and tap and long-press handlers
                            // as the mobile number.
                            if (viewphone.PHONEDET.PHONENO != null && viewphone.PHONEDET.PHONENO.trim().length() > 0) {
                                if(viewphone.PHONEDET.COUNTRYCODE != null && viewphone.PHONEDET.COUNTRYCODE.trim().length() > 0)
                                    this.ParentContact = CountryCode + Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.PHONENO);
                                else
                                    this.ParentContact = Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.PHONENO);
                                txt_View_parent.setVisibility(View.VISIBLE);
                                txt_View_parent_colon.setVisibility(View.VISIBLE);
                                txt_View_parent_number.setVisibility(View.VISIBLE);
                                txt_View_parent_number.setText(Constants.fromAppHtml("<u> +" + ParentContact + " </u>"));
                                txt_View_parent_number.setOnClickListener(this);
                                txt_View_parent_number.setOnLongClickListener(this);
                            }

                            if (viewphone.PHONEDET.CONTACTPERSON != null && viewphone.PHONEDET.CONTACTPERSON.trim().length() > 0) {
                                this.Contact_Person = Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.CONTACTPERSON);
                                txt_view_cnct_lbl.setVisibility(View.VISIBLE);
                                txt_view_cnct_colon.setVisibility(View.VISIBLE);
                                txt_view_cnct.setVisibility(View.VISIBLE);
                                txt_view_cnct.setText(Constants.fromAppHtml(this.Contact_Person));
                            }

                            // The decrypted relationship is appended as "Contact_Person
                            // (Relation)" unless it reads "Not available" in any case. It replaces
                            // the text set just above.
                            if (viewphone.PHONEDET.RELATIONSHIP != null && viewphone.PHONEDET.RELATIONSHIP.trim().length() > 0) {
                                String Relation = Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.RELATIONSHIP);
                                if(Relation !=null && !Relation.equalsIgnoreCase("Not available")) {
                                    txt_view_cnct.setText(Constants.fromAppHtml(this.Contact_Person + " (" + Relation + ")"));
                                }
                            }

                            if (viewphone.PHONEDET.TIMETOCALL != null && viewphone.PHONEDET.TIMETOCALL.trim().length() > 0) {
                                String Timetocall = Config.getInstance().getDecryptedPhoneDetails(viewphone.PHONEDET.TIMETOCALL);
                                txt_view_ctocall_lbl.setVisibility(View.VISIBLE);
                                txt_view_ctocall_colon.setVisibility(View.VISIBLE);
                                txt_view_ctocall.setVisibility(View.VISIBLE);
                                txt_view_ctocall.setText(Constants.fromAppHtml(Timetocall));
                            }

                            // Set only here, so the caller sees 1031 only after a successful
                            // fetch. The RECORDLIST extras below carry the updated communication
                            // state back.
                            returntype = 1031;

                            if(viewphone.RECORDLIST != null) {
                                if (viewphone.RECORDLIST.COMACTIONTAG != null)
                                    returnIntent.putExtra("ComActionTag", viewphone.RECORDLIST.COMACTIONTAG);
                                returnIntent.putExtra("fromWhichActivity", returntype);
                                // ComActionType is always added. The other fields are added only
                                // when non-null.
                                returnIntent.putExtra("ComActionType", viewphone.RECORDLIST.COMACTIONTYPE);
                                if (viewphone.RECORDLIST.COMACTIONHEADING != null)
                                    returnIntent.putExtra("ComActionHeading", viewphone.RECORDLIST.COMACTIONHEADING);
                                if (viewphone.RECORDLIST.COMDATE != null)
                                    returnIntent.putExtra("ComDate", viewphone.RECORDLIST.COMDATE);
                                // Primary and secondary actions are returned only for someone
                                // else's profile.
                                if (!MatriId.equals(AppState.getInstance().getMemberMatriID())) {
                                    if (viewphone.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                        returnIntent.putExtra("PrimaryId", viewphone.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID);
                                        returnIntent.putExtra("PrimaryLabel", viewphone.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL);
                                    }
                                    if (viewphone.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                                        returnIntent.putExtra("SecondaryId", viewphone.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID);
                                        returnIntent.putExtra("SecondaryLabel", viewphone.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL);
                                    }
                                }
                                // A null or empty pending count is returned as "0", so callers
                                // always get a string.
                                if (viewphone.RECORDLIST.PENDINGCOUNT != null && !viewphone.RECORDLIST.PENDINGCOUNT.equals(""))
                                    returnIntent.putExtra("PendingCount", viewphone.RECORDLIST.PENDINGCOUNT);
                                else
                                    returnIntent.putExtra("PendingCount", "0");
                            }
                        }
                    } else if (viewphone.RESPONSECODE == 2) {
                            // Status 3 is saved first, and if the bounced-email check then returns
                            // true, handling stops with the spinner still showing.
                            if(viewphone.MEMBERSTATUS == 3)
                            {
                                Config.getInstance().updateMemberStatusInShared(viewphone.MEMBERSTATUS, this);
                                if (Config.getInstance().bouncedEmailCheck(this))
                                    return;
                            }
                            // Codes 112 and 51 both show the protected-number panel with contact
                            // options, replacing the details.
                            if(viewphone.ERRCODE == 112 || viewphone.ERRCODE == 51) {
                                AnalyticsManager.sendErrorCode(viewphone.ERRCODE,Constants.str_ExURL, TAG);
                                vp_phone_no_layout = (LinearLayout) findViewById(R.id.vp_phone_no_layout);
                                vp_phone_no_details_layout = (LinearLayout) findViewById(R.id.vp_phone_no_details_layout);
                                View view_vp = findViewById(R.id.view_vp);
                                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                                vp_phone_no_details_layout.setVisibility(View.GONE);
                                view_vp.setVisibility(View.GONE);
                                vp_phone_no_layout.setVisibility(View.VISIBLE);
                                vp_phone_no_inner_layout.setVisibility(View.VISIBLE);

                                TextView view_no = (TextView) findViewById(R.id.phoneprotected);
                                // The SMS option is hidden when protectedFlag is null or "C" (any
                                // case); the mail option below is always offered.
                                if (protectedFlag != null && !protectedFlag.equalsIgnoreCase("C")) {
                                    TextView ph_send_sms = (TextView) findViewById(R.id.ph_send_sms);
                                    ph_send_sms.setVisibility(View.VISIBLE);
                                    ph_send_sms.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            // The dialog finishes first; for a blocked or ignored
                                            // profile the confirmation is then built on this
                                            // finishing activity.
                                            ViewPhoneNoDialogActivity.this.finish();
                                            callSMSActivity(1);
                                        }
                                    });
                                }
                                TextView ph_sendmail = (TextView) findViewById(R.id.ph_sendmail);
                                ph_sendmail.setVisibility(View.VISIBLE);
                                ph_sendmail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        ViewPhoneNoDialogActivity.this.finish();
                                        callSMSActivity(2);
                                    }
                                });
                                ImageView comm_image_ph_detail = (ImageView) findViewById(R.id.comm_image_ph_detail);
                                if (bmp != null) {
                                    comm_image_ph_detail.setImageBitmap(BitmapHelper.processBitmap(bmp));
                                } else {
                                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                        comm_image_ph_detail.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                                    } else {
                                        comm_image_ph_detail.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                                    }
                                }
                                contact_detail.setVisibility(View.GONE);
                                txt_view_vp_phn_no_of.setVisibility(View.VISIBLE);
                                txt_view_vp_id_no.setVisibility(View.VISIBLE);
                                txt_view_vp_protected.setVisibility(View.VISIBLE);
                                header_contact.setVisibility(View.VISIBLE);
                                txt_view_vp_phn_no_of.setText(Constants.fromAppHtml(Member_Name));
                                txt_view_vp_id_no.setText("(" + MatriId + ")");
                                // Plain English pronouns, not string resources, are passed into
                                // the msg and msg_sms formats.
                                String syourhis;
                                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                    syourhis = "her";
                                }else {
                                    syourhis = "him";
                                }
                                if (protectedFlag != null && !protectedFlag.equalsIgnoreCase("C")) {
                                    view_no.setText(String.format(getResources().getString(R.string.msg_sms), syourhis));
                                }
                                else{
                                    view_no.setText(String.format(getResources().getString(R.string.msg), syourhis));
                                }
                                view_no.setVisibility(View.VISIBLE);
                                // The protected message uses "She"/"her" for an "M" viewer and
                                // "He"/"his" otherwise.
                                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("M"))
                                    txt_view_vp_protected.setText(String.format(getResources().getString(R.string.producted_msg), "She", "her"));
                                else
                                    txt_view_vp_protected.setText(String.format(getResources().getString(R.string.producted_msg), "He", "his"));

                            } else if (viewphone.ERRCODE == 49) {
                                // Code 49 moves to EditProfilePopup with the server's title,
                                // message, note and optional action, then closes this dialog.
                                // Without REPONSEMSG nothing changes on screen.
                                if(viewphone.REPONSEMSG!=null)
                                {
                                    Intent in = new Intent(ViewPhoneNoDialogActivity.this, EditProfilePopup.class);
                                    in.putExtra("FromPage","Contacts");
                                    in.putExtra("TITLE",viewphone.REPONSEMSG.TITLE);
                                    in.putExtra("MSG",viewphone.REPONSEMSG.MSG);
                                    in.putExtra("NOTE",viewphone.REPONSEMSG.NOTE);
                                    if(viewphone.REPONSEMSG.ACTION !=null) {
                                        in.putExtra("ID", viewphone.REPONSEMSG.ACTION.ID);
                                        in.putExtra("LABEL", viewphone.REPONSEMSG.ACTION.LABEL);
                                    }
                                    in.putExtra("TCAPPLY",viewphone.REPONSEMSG.TCAPPLY);
                                    in.putExtra("MemImage", member_img);
                                    in.putExtra("Name", Member_Name);
                                    in.putExtra("Matriid", MatriId);
                                    startActivity(in);
                                    finish();
                                }
                            } else {
                                vp_phone_no_ProgressBar.setVisibility(View.GONE);
                                vp_phone_no_inner_layout.setVisibility(View.GONE);
                                txt_view_vp_phn_no_of.setVisibility(View.GONE);
                                txt_view_vp_id_no.setVisibility(View.GONE);
                                txt_view_vp_protected.setVisibility(View.GONE);
                                header_contact.setVisibility(View.GONE);
                                txt_view_vp_phn_no_err_msg.setVisibility(View.VISIBLE);
                                txt_view_vp_phn_no_err_msg.setText(getResources().getIdentifier("error" + viewphone.ERRCODE, "string", getPackageName()));
                            }
                    }
                } else if(requestCode == 1259)
                {
                    MemberDashboardResponse dashboard = (MemberDashboardResponse) ApiClient.getInstance().parseResponse(response, MemberDashboardResponse.class);
                    // Dashboard success needs RESPONSECODE 1 and ERRORCODE 0. It reveals the quota
                    // panel whose view-number button starts the 1031 fetch.
                    if (dashboard.RESPONSECODE == 1 && dashboard.ERRORCODE == 0) {
                        vp_phone_no_details_layout.setVisibility(View.VISIBLE);
                        vp_phone_no_ProgressBar_phone.setVisibility(View.GONE);
                        CircleImageView ph_comm_image = (CircleImageView) findViewById(R.id.ph_comm_image);
                        TextView txt_view_vp_phone_name = (TextView) findViewById(R.id.txt_view_vp_phone_name);
                        TextView txt_view_vp_id = (TextView) findViewById(R.id.txt_view_vp_id);
                        TextView view_text = (TextView) findViewById(R.id.view_text);
                        if (bmp != null) {
                            ph_comm_image.setImageBitmap(BitmapHelper.processBitmap(bmp));
                        } else {
                            if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                                ph_comm_image.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add_photo_f_75x75_avatar));
                            } else {
                                ph_comm_image.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.add_photo_m_75x75_avatar));
                            }
                        }
                        txt_view_vp_phone_name.setText(Constants.fromAppHtml(Member_Name));
                        txt_view_vp_id.setText("(" + MatriId + ")");

                        // Here the pronoun follows the viewed member's gender from the
                        // viewprofilegender extra: "M" gets "her", "F" gets "his", anything else
                        // keeps the layout text.
                        if (member_gender.equalsIgnoreCase("M")) {
                            view_text.setText(String.format(getResources().getString(R.string.view_no_msg), getResources().getString(R.string.her)));
                        } else if (member_gender.equalsIgnoreCase("F")) {
                            view_text.setText(String.format(getResources().getString(R.string.view_no_msg), getResources().getString(R.string.his)));
                        }

                        // Only the part before the first "/" is shown, trimmed, so "12 / 50"
                        // displays "12".
                        String[] items = dashboard.MOBILENOCNT.COUNTLEFT.split("/");
                        count_remain_value.setText(items[0].trim());
                        validity_value.setText(Constants.fromAppHtml(dashboard.MEMBERSHIPDET.MEMBERSHIPVALIDITY));
                        expiry_value.setText(Constants.fromAppHtml(dashboard.MEMBERSHIPDET.RENEWALDUEDATE));

                        if (dashboard.MEMBERSHIPDET.NOTECONTENT != null)
                            notecontend.setText(Constants.fromAppHtml(dashboard.MEMBERSHIPDET.NOTECONTENT));

                        TextView btn_vp_view_phone_no = (TextView) findViewById(R.id.btn_vp_view_phone_no);
                        TextView comm_close = (TextView) findViewById(R.id.comm_close);
                        // "v" gives the view button the theme orange fill, and "c" makes the close
                        // button transparent.
                        chaneDrawableBackground(btn_vp_view_phone_no, "v");
                        chaneDrawableBackground(comm_close, "c");
                        comm_close.setOnClickListener(this);
                        btn_vp_view_phone_no.setOnClickListener(this);
                        vp_phone_no_outer_layout.setVisibility(View.VISIBLE);
                    }
                    else if(dashboard.RESPONSECODE == 2)
                    {
                        vp_phone_no_ProgressBar_phone.setVisibility(View.GONE);
                    }
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
            vp_phone_no_ProgressBar.setVisibility(View.GONE);
            vp_phone_no_inner_layout = findViewById(R.id.vp_phone_no_inner_layout);
            vp_phone_no_inner_layout.setVisibility(View.GONE);
            txt_view_vp_phn_no_err_msg.setVisibility(View.VISIBLE);
            txt_view_vp_phn_no_of.setVisibility(View.GONE);
            txt_view_vp_id_no.setVisibility(View.GONE);
            txt_view_vp_protected.setVisibility(View.GONE);
            header_contact.setVisibility(View.GONE);
            Config.getInstance().reportNetworkProblem();
            txt_view_vp_phn_no_err_msg.setText(getResources().getIdentifier("error70", "string", getPackageName()));
        }
    }

    @Override
    public void onDestroy() {
        ApiClient.cancelAll();
        super.onDestroy();
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true for every view consumes the long press, so the click handler does not
        // also dial.
        switch (view.getId()) {
            case R.id.txt_view_vp_mobile_no:
                copytoClipboard(txt_view_vp_mobile_no);
                break;
            case R.id.txt_View_parent_number:
                copytoClipboard(txt_View_parent_number);
                break;
        }
        return true;
    }

    private void copytoClipboard(TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the rendered text, so the font and underline markup are gone but the leading "+"
        // and the spaces around the number remain.
        ClipData clip = ClipData.newPlainText("Text Label", textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
    }

    private void callExpressSendMail() {
        // Nothing happens offline. The caller in onClick checks the network too, so it then closes
        // the dialog instead of waiting.
        if (Config.getInstance().isNetworkAvailable()) {
            Intent in_s = new Intent(this, EIActivity.class);
            in_s.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in_s.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            u.N = MatriId.toUpperCase();
            in_s.putExtra("MatriId", MatriId);
            in_s.putExtra("Member_Name", Member_Name);
            image = (ImageView)findViewById(R.id.comm_image);
            // Adds whatever extras Config.CompressImage builds from the comm_image view to the
            // EIActivity intent.
            in_s.putExtras(Config.getInstance().CompressImage(image));
            in_s.putExtra("CommunicationId", COMMUNICATION_ID);
            in_s.putExtra("position", position);
            // Blocked or ignored profiles get a type of 17 or 30, chosen by X.s("F"). EIActivity
            // opens only after "Yes" in the confirmation; otherwise it starts at once.
            if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) ||
                    (this.ignored_profile != null && this.ignored_profile.equalsIgnoreCase("Y"))) {
                if (X.s("F")) {
                    in_s.putExtra("type", 17);
                } else {
                    in_s.putExtra("type", 30);
                }
                in_s.putExtra("blocked_profile", blocked_profile);
                in_s.putExtra("IGNORED_PROFILE", this.ignored_profile);
                // Blocked wins when both flags are set. The fragment "&BLK=1" or "&IGN=1" and the
                // confirmation text follow that choice.
                if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y"))
                    showBlockIgnoreAlert(1134, in_s, this, getString(R.string.unblk_mem_confrm) + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1",MatriId);
                else if (this.ignored_profile.equalsIgnoreCase("Y"))
                    showBlockIgnoreAlert(1134, in_s, this, getString(R.string.rem_mem_confrm) + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1",MatriId);
            } else {
                startActivityForResult(in_s, 1);
            }
        }
    }

    private void callSMSActivity(int flag) {
        if (Config.getInstance().isNetworkAvailable()) {
            Intent in_sms;
            // Flag 1 opens SMSActivity with the photo bitmap. Any other flag opens PMActivity with
            // the photo extra and turns on draftprefill in the shared AppState.
            if (flag == 1) {
                in_sms = new Intent(BmAppstate.getInstance().getContext(),SMSActivity.class);
                in_sms.putExtra("BitmapImage", bmp);
                in_sms.putExtra("PHONEACTIVITY", "1");
            } else {
                in_sms = new Intent(BmAppstate.getInstance().getContext(), PMActivity.class);
                if (getIntent().getStringExtra("Member_Photo") != null) {
                    in_sms.putExtra("MEMBERIMAGE", getIntent().getStringExtra("Member_Photo"));
                }
                AppState.getInstance().draftprefill = true;
            }
            in_sms.putExtra("MatriId", MatriId);
            in_sms.putExtra("Member_Name", Member_Name);
            // Uses the same blocked-before-ignored rule as callExpressSendMail, but both message
            // screens get type 1211 in either case.
            if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) ||
                    (this.ignored_profile != null && this.ignored_profile.equalsIgnoreCase("Y"))) {
                in_sms.putExtra("type", 1211);

                in_sms.putExtra("blocked_profile", blocked_profile);
                in_sms.putExtra("IGNORED_PROFILE", this.ignored_profile);
                if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y"))
                    showBlockIgnoreAlert(1211, in_sms, this, getString(R.string.unblk_mem_confrm) + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1",MatriId);
                else if (this.ignored_profile.equalsIgnoreCase("Y"))
                    showBlockIgnoreAlert(1211, in_sms, this, getString(R.string.rem_mem_confrm) + Member_Name + "(" + MatriId + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1",MatriId);
            } else {
                startActivityForResult(in_sms, 1);
            }
        }
    }


    private void showBlockIgnoreAlert(final int type, final Intent in, final Activity activity, String unblk_ping, final String blockIgnore, final String profileMatriId) {
        final AlertDialog.Builder alb = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        final AlertDialog alertDialog;
        // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons must
        // be chosen.
        alb.setMessage(unblk_ping).setCancelable(false);
        alb.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // "No" closes both the alert and the activity it was shown on, and the
                        // prepared screen is not started.
                        dialog.cancel();
                        activity.finish();
                    }
                });

        alb.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The unblock request runs on a new thread while the target screen starts
                        // immediately, without waiting for the server's answer.
                        new Thread(new UnblockChatRunnable(ViewPhoneNoDialogActivity.this, profileMatriId, blockIgnore)).start();
                        startActivity(in);
                    }
                });
        // show() can fail when this activity is already finishing. The failure is only logged.
        try {
            alertDialog = alb.create();
            alertDialog.show();
        } catch (Exception ex) {
            exe_track.TrackLog(ex);
        }
    }

    private void chaneDrawableBackground(View vbj, String butn_type) {
        // The view's background must be a LayerDrawable whose layer gradientDrawble is a
        // GradientDrawable, otherwise a cast fails. Only "c" (any case) picks transparent, and any
        // other type gets theme orange.
        int bid = R.id.gradientDrawble;
        LayerDrawable ld = (LayerDrawable) vbj.getBackground();
        Drawable d = ld.findDrawableByLayerId(bid);
        GradientDrawable gd = (GradientDrawable) d;
        if (butn_type.equalsIgnoreCase("c")) {
            gd.setColor(androidx.core.content.ContextCompat.getColor(this,R.color.bm_transparent));
        } else {
            gd.setColor(androidx.core.content.ContextCompat.getColor(this,R.color.theme_orange));
        }
    }
}
