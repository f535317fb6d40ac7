package com.seldenor.viewmodel.viewProfile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.databinding.FragmentViewprofileBinding;
import com.seldenor.model.api.CommonResult;
import com.seldenor.model.api.IntentResult;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.UrlparserNew;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.model.api.entity.ViewprofileParserNew;
import com.seldenor.view.viewProfile.ShowCommonAlertDialog;
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Observable;

import parser.ProfileSummary;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The profile view's model: loads the viewed member's profile and sends the screen's actions
 * (shortlist, interest or message, block, ignore, requests) to the back end. Each answer, and each
 * click that the screen hands here, reaches the observers (the profile fragment's update()) as a
 * CommonResult, an IntentResult or the clicked View.
 */
public class ViewProfileViewModel extends Observable implements LifecycleObserver, NetRequestListenerNew {

    public Activity activity;
    public final NetRequestListenerNew mListener = this;
    public NetRequestListenerNew MListener = this;
    public ApiInterface retrofitApiCall;
    public RetrofitBase.BmApiInterface retroApiCall;

    public ViewprofileParserNew vpParser;
    public Bundle marguments;
    public String matriId = "";
    public String profileMatriId;
    public String PROFILE_MATRI_ID;
    public String profileName;
    public String photourl = "";
    public String memPhotoUrl = "";
    public String basicDet;
    public String profBasicDetails;
    public String status = "";
    public String jsonInString;
    public String checkGender;
    public String genderCheckContent;
    public String requestType;
    public String saveNoteText = "";
    public int mail_to_message;
    public String view_status;
    public int unblock_type;
    public String invite_info;
    public String privilege_info;

    public String block_Check = "N";
    public String blocked_profile;
    public String ignore_Check = "N";
    public String ignored_profile;
    public String horo_Check;
    public String Horo_Protected;
    public String vp_shortlist_check = "N";
    public String photo_protected;
    public String photoProtected;
    public String photo_allow;
    public String vp_phone_number;
    public String vp_phone_hidden;
    public int vp_phone_comstatus;
    public String CATEGORY = "";
    public String CATEGORY_ACTION = "";
    public String COMM_MSG = "";
    public String HOROSCOPEURL;
    public String RSM_NAME;
    public String RSM_NUMBER;
    public String MTag, MActType, MHead, MDate, MIdPrimary, MIdSec, MPrimaryLabel, MSecLabel, MPendingCnt;
    public String COMINFOID;
    public String LASTCOMMUNICATIONID;
    public boolean fromdiscover;
    public int PRIMARYACTION;
    public int SECONDARYACTION;
    public int secondaryaction;
    public int THIRDACTION;

    public int reqType;
    public int page_type;
    public int searchlist_position;
    public int temp_position;
    public int request_callback_undo;
    public int returntype;
    public int COMMUNICATION_ID;
    public int HOROSCOPERESULT_CALLBACK;
    public int HOROSCOPETYPE_CALLBACK;
    public int confirm_ei_flg;
    public int photo_view_type;
    public int photocount;
    public int vp_interest_sent_flag;
    public int blur_value;
    public int componentType;
    public int VSStartLimit;
    public int requestSentSuccefullyValue;
    public long lastClick;
    public long loadingViewprofileStart;
    public long loadingViewprofileSecs;

    public boolean chk = true;
    public boolean fromDaily6;
    public boolean fromawaiting;
    public boolean frombulkei;
    public boolean fromownprofile;
    public boolean fromparentcontact;
    public boolean fromswipelay;
    public boolean eipmsubflag;
    public boolean hidePromo;
    public boolean hidecontrol;
    public boolean showcontrol;
    public boolean horo_payment;
    public boolean isdisSamegender;
    public boolean mPhonePerBool;
    public boolean menu_visible;
    public boolean nophotoflag;
    public boolean photo_protect_flag;
    public boolean photoavail;
    public int selectdiscoverlist;
    public boolean show_dialog;
    public boolean view_mobile_flag;
    public boolean similarApiCall;

    public String Drinking, Eating, Smoking, Father_Status, Mother_Status, Sibling_Details, Hobbieinterest;
    public String Photo_available, Photo_protected;
    public int Horoscope_available, UploadHoroscope_available;

    public ArrayList<ProfileSummary> memberAlsoViewedProfileList = new ArrayList<>();
    public ArrayList<parser.SimilarProfilesResponse.SimilarProfile> viewSimilarProfileList = new ArrayList<>();
    public ArrayList<com.seldenor.model.api.entity.INAPPINFO> viewedTrackdata = new ArrayList<>();
    public Object searchResult;
    public VPPhotoPagerAdapter vpPhotoPagerAdapter;
    public Intent returnIntent;
    public Uri capturedImageUri;
    public Handler eiHandler, eiunHandler, pmunHandler, requestunHandler;
    public Runnable eiRunnable, pmunRunnable, requestunRunnable;
    public ProgressDialog progressPM;
    public Dialog deleteDialog;
    public Dialog knowmoreDialog;
    public View deleteDialogView;
    public android.widget.LinearLayout assisted_pop;
    public android.widget.LinearLayout payment_success_progressbar;
    public TextView rm_details, rm_number, text_call, text_chat;

    public ViewProfileViewModel(Activity activity) {
        this.activity = activity;
        Object retrofit = RetroConnectNew.Companion.getINSTANCE().retrofit();
        if (retrofit != null) {
            retrofitApiCall = ((retrofit2.Retrofit) retrofit).create(ApiInterface.class);
            retroApiCall = ((retrofit2.Retrofit) retrofit).create(RetrofitBase.BmApiInterface.class);
        }
    }

    /** "member id~app version code", the first argument of every back-end call. */
    private static String reqId() {
        return ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE;
    }

    private Map<String, String> param(int requestType, String... values) {
        return new UrlparserNew().getAPIParam(requestType, values);
    }

    private void send(Call<?> call, int requestType) {
        if (call != null) {
            RetroConnectNew.Companion.getINSTANCE().addToEnqueue(call, mListener, requestType);
        }
    }

    /** Tells the observers (the screen) about a click, an answer or an activity to start. */
    public void notifyScreen(Object arg) {
        setChanged();
        notifyObservers(arg);
    }

    @Override
    public void onReceiveResult(int request, Response<?> result, String apiurl) {
        notifyScreen(new CommonResult(request, result, apiurl, 1, ""));
    }

    @Override
    public void onReceiveError(int request, String errorMessage, String apiurl) {
        notifyScreen(new CommonResult(request, null, apiurl, 2, errorMessage));
    }

    // ---- loading the profile ----

    /** Loads the viewed member's profile (VIEW_PROFILE); the answer reaches the screen's update(). */
    public void getViewedMemDetail() {
        loadingViewprofileStart = System.currentTimeMillis();
        String id = profileMatriId != null && !profileMatriId.isEmpty() ? profileMatriId : matriId;
        if (retrofitApiCall == null) return;
        send(retrofitApiCall.appviewprofile(reqId(), param(RequestTypeNew.VIEW_PROFILE, id, String.valueOf(page_type))),
                RequestTypeNew.VIEW_PROFILE);
    }

    /** Adds or removes the viewed member on the shortlist, as the shortlist flag says. */
    public void shortlist(FragmentViewprofileBinding vpbinding) {
        if (retrofitApiCall == null) return;
        // The member goes as SHORTLISTID, as the shortlist dialog's calls send it.
        kotlinx.coroutines.internal.k.f = profileMatriId;
        Constants.SHORTLIST_PROFILE_ID = profileMatriId;
        if ("Y".equals(vp_shortlist_check)) {
            send(retrofitApiCall.deleteshortlist(reqId(), Constants.constructApiUrlMap(new webservice.ApiParamBuilder().build("ShortListDelete"))), RequestTypeNew.DELETE_SHORTLIST);
        } else {
            send(retrofitApiCall.shortlist(reqId(), Constants.constructApiUrlMap(new webservice.ApiParamBuilder().build("ShortlistProfile", ""))), RequestTypeNew.SHORTLIST_PROFILE);
        }
    }

    /**
     * Paid members send a message. A free member's interest goes out after its undo window
     * (showEIUndo); to a profile a parent or its member made, the profile-completion popup comes
     * first, and the page sends it on its return (onResume, EISENT_ID).
     */
    public void sendinterestOrsendmail(FragmentViewprofileBinding vpbinding, Activity activity, Object fragment) {
        lastClick = android.os.SystemClock.elapsedRealtime();
        if (retrofitApiCall == null) return;
        if ("P".equals(AppState.getInstance().getMemberType())) {
            call_PM_Info(profileMatriId, vpbinding);
        } else if (!openProfileCompletionPromo()) {
            showEIUndo(1, vpbinding);
        }
    }

    public void call_EI_Info(FragmentViewprofileBinding vpbinding, String id) {
        if (retrofitApiCall == null) return;
        send(retrofitApiCall.sendinterest(reqId(), param(RequestTypeNew.EXPRESS_INTEREST, id)), RequestTypeNew.EXPRESS_INTEREST);
    }

    public void call_PM_Info(String id, FragmentViewprofileBinding vpbinding) {
        if (retrofitApiCall == null) return;
        send(retrofitApiCall.sendmail(reqId(), param(RequestTypeNew.SEND_MAIL, id, COMM_MSG)), RequestTypeNew.SEND_MAIL);
    }

    /** Asks the member for a hidden detail (the request type names which). */
    public void call_Request_Info(String type, FragmentViewprofileBinding vpbinding) {
        if (retrofitApiCall == null) return;
        requestType = type;
        send(retrofitApiCall.sendrequest(reqId(), param(RequestTypeNew.SEND_INFO_REQUEST, profileMatriId, type)), RequestTypeNew.SEND_INFO_REQUEST);
    }

    // ---- clicks the screen hands on ----

    public void onClick(View view) {
        notifyScreen(view);
    }

    public static void handleActionClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void handleAlternateActionClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void handleMenuClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void handleAlternateMenuClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void handleTapClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void handleAlternateTapClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void handleDialogClick(DialogInterface dialog, int which) { dialog.dismiss(); }
    public static void handleRouterClick(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void onViewClicked(ViewProfileViewModel vm, View view) { vm.onClick(view); }
    public static void onDialogActionClick(ViewProfileViewModel vm, Dialog dialog, View view) { dialog.dismiss(); vm.onClick(view); }
    public static void onDialogCloseClick(Dialog dialog, View view) { dialog.dismiss(); }
    public static void runPostedWithDialog(Dialog dialog) { dialog.dismiss(); }

    /** The unblock confirmation shown: its buttons take the app's colours, as the block dialogs' do. */
    public static void onUnBlockAlertShow(androidx.appcompat.app.d dialog, Activity activity, DialogInterface di) {
        ShowCommonAlertDialog.onUnBlockAlertShow(dialog, activity, di);
    }

    /** The call-patching details dialog's call button: the dialog closes and the voice call starts. */
    public static void onVoiceCallBack(ViewProfileViewModel vm, Dialog dialog, parser.CallIntermediateParser parser) {
        dialog.dismiss();
        vm.intremedaite(parser, null, null, null);
        vm.moveVoiceCallActivity();
    }

    /** The request whose undo time ran out goes to the back end. */
    public static void onDeferredRun(ViewProfileViewModel vm) {
        if (vm.requestType != null) vm.call_Request_Info(vm.requestType, null);
    }

    /** A posted step after a request: the progress shown meanwhile goes. */
    public static void onPostedRun(ViewProfileViewModel vm) {
        if (vm.payment_success_progressbar != null) vm.payment_success_progressbar.setVisibility(View.GONE);
    }

    /** An analytics event (category, action) of the viewed profile. */
    public static void runTask(String category, String action, ViewProfileViewModel vm) {
        com.seldenor.common.AnalyticsManager.sendEvent(category, action, vm != null && vm.profileMatriId != null ? vm.profileMatriId : "");
    }

    /** The list screen moved to position: the next page of profiles is fetched from there. */
    public static void runPositionTask(int position, ViewProfileViewModel vm) {
        vm.temp_position = position;
        vm.FetchNextSetProfiles(position);
    }

    /** Starts an activity for a result through the screen. */
    public void callIntentForResult(Intent intent, int reqCode) {
        notifyScreen(new IntentResult(intent, reqCode));
    }

    // ---- getters and setters the callers use ----
    public ViewprofileParserNew getVpParser() { return vpParser; }
    public String getProfileMatriId() { return profileMatriId; }
    public void setProfileMatriId(String v) { profileMatriId = v; }
    public String getProfileName() { return profileName; }
    public void setProfileName(String v) { profileName = v; }
    public int getPage_type() { return page_type; }
    public void setPage_type(int v) { page_type = v; }
    public int getSearchlist_position() { return searchlist_position; }
    public void setSearchlist_position(int v) { searchlist_position = v; }
    public void setTemp_position(int v) { temp_position = v; }
    public boolean getFromDaily6() { return fromDaily6; }
    public void setFromDaily6(boolean v) { fromDaily6 = v; }
    public boolean getFromownprofile() { return fromownprofile; }
    public void setFromownprofile(boolean v) { fromownprofile = v; }
    public boolean getFromawaiting() { return fromawaiting; }
    public void setFromawaiting(boolean v) { fromawaiting = v; }
    public boolean getFrombulkei() { return frombulkei; }
    public void setFrombulkei(boolean v) { frombulkei = v; }
    public void setFromswipelay(boolean v) { fromswipelay = v; }
    public void setFromdiscover(boolean v) { fromdiscover = v; }
    public boolean getIsdisSamegender() { return isdisSamegender; }
    public String getBlock_Check() { return block_Check; }
    public String getHoro_Check() { return horo_Check; }
    public void setHoro_Check(String v) { horo_Check = v; }
    public void setHoro_Protected(String v) { Horo_Protected = v; }
    public String getRequestType() { return requestType; }
    public void setRequestType(String v) { requestType = v; }
    public void setRequest_callback_undo(int v) { request_callback_undo = v; }
    public Handler getRequestunHandler() { return requestunHandler; }
    public void setRequestunHandler(Handler v) { requestunHandler = v; }
    public Runnable getRequestunRunnable() { return requestunRunnable; }
    public void setRequestunRunnable(Runnable v) { requestunRunnable = v; }
    public void setEiunHandler(Handler v) { eiunHandler = v; }
    public void setPmunHandler(Handler v) { pmunHandler = v; }
    public Intent getReturnIntent() { return returnIntent; }
    public void setReturnIntent(Intent v) { returnIntent = v; }
    public int getReturntype() { return returntype; }
    public void setReturntype(int v) { returntype = v; }
    public int getSelectdiscoverlist() { return selectdiscoverlist; }
    public boolean getSimilarApiCall() { return similarApiCall; }
    public void setSimilarApiCall(boolean v) { similarApiCall = v; }
    public ArrayList<parser.SimilarProfilesResponse.SimilarProfile> getViewSimilarProfileList() { return viewSimilarProfileList; }
    public int getPRIMARYACTION() { return PRIMARYACTION; }
    public void setPRIMARYACTION(int v) { PRIMARYACTION = v; }
    public String getCOMINFOID() { return COMINFOID; }
    public void setCOMINFOID(String v) { COMINFOID = v; }
    public void setLASTCOMMUNICATIONID(String v) { LASTCOMMUNICATIONID = v; }
    public void setCATEGORY(String v) { CATEGORY = v; }
    public String COMM_DATE;
    public void setCOMM_MSG(String v) { COMM_MSG = v; }
    public void setCOMM_DATE(String v) { COMM_DATE = v; }
    public void setConfirm_ei_flg(int v) { confirm_ei_flg = v; }
    public void setEipmsubflag(boolean v) { eipmsubflag = v; }
    public void setMenu_visible(boolean v) { menu_visible = v; }
    public void setPhotourl(String v) { photourl = v; }
    public void setPhoto_protected(String v) { photo_protected = v; }
    public void setKnowmoreDialog(Dialog v) { knowmoreDialog = v; }
    public void setVSStartLimit(int v) { VSStartLimit = v; }
    public void setRequestSentSuccefullyValue(int v) { requestSentSuccefullyValue = v; }
    public void setSearchResult(Object v) { searchResult = v; }
    public String getDrinking() { return Drinking; }
    public void setDrinking(String v) { Drinking = v; }
    public String getEating() { return Eating; }
    public void setEating(String v) { Eating = v; }
    public String getSmoking() { return Smoking; }
    public void setSmoking(String v) { Smoking = v; }
    public String getFather_Status() { return Father_Status; }
    public void setFather_Status(String v) { Father_Status = v; }
    public String getMother_Status() { return Mother_Status; }
    public void setMother_Status(String v) { Mother_Status = v; }
    public String getSibling_Details() { return Sibling_Details; }
    public void setSibling_Details(String v) { Sibling_Details = v; }
    public String getHobbieinterest() { return Hobbieinterest; }
    public void setHobbieinterest(String v) { Hobbieinterest = v; }
    public String getPhoto_available() { return Photo_available; }
    public void setPhoto_available(String v) { Photo_available = v; }
    public int getHoroscope_available() { return Horoscope_available; }
    public void setHoroscope_available(int v) { Horoscope_available = v; }
    public int getUploadHoroscope_available() { return UploadHoroscope_available; }
    public void setUploadHoroscope_available(int v) { UploadHoroscope_available = v; }
    // ---- block, unblock, ignore ----

    /** Asks to unblock (a blocked profile) or to block, as blockCheck says; Yes sends the request. */
    public void showBlockIgnoreAlert(Activity activity, ViewprofileParserNew parser, int reqType, Intent intent, String text,
                                     String suffix, String matriId, NetRequestListenerNew listener, String blockCheck) {
        returnIntent = intent;
        if ("Y".equalsIgnoreCase(blockCheck)) {
            ShowCommonAlertDialog.Companion.instanceOf().setUnBlockAlert(activity, text, listener, matriId);
        } else {
            ShowCommonAlertDialog.Companion.instanceOf().setBlockAlert(activity, text, listener, matriId);
        }
    }

    /** A block answer: on success the profile is marked blocked and the unblock bar replaces the actions. */
    public void blockProfile(parser.ApiResponse4 result, FragmentViewprofileBinding vpbinding) {
        if (result.RESPONSECODE == 1) {
            block_Check = "Y";
            blocked_profile = "Y";
            if (vpParser != null && vpParser.PROFILEDET != null && vpParser.PROFILEDET.OTHERINFO != null) vpParser.PROFILEDET.OTHERINFO.BLOCKED = "Y";
            blockLayoutChange(vpbinding);
        }
        showMessage(result.MESSAGE);
    }

    /** An unblock answer: on success the profile's actions come back. */
    public void UnblockProfile(parser.UnblockProfileParser result, FragmentViewprofileBinding vpbinding) {
        if (result.RESPONSECODE == 1) {
            block_Check = "N";
            blocked_profile = "N";
            if (vpParser != null && vpParser.PROFILEDET != null && vpParser.PROFILEDET.OTHERINFO != null) vpParser.PROFILEDET.OTHERINFO.BLOCKED = "N";
            unblockLayoutChange(vpbinding);
        }
        showMessage(result.MESSAGE);
    }

    /** An ignore answer: on success the profile is marked ignored. */
    public void ignoreProfile(parser.ApiResponse4 result) {
        if (result.RESPONSECODE == 1) {
            ignore_Check = "Y";
            ignored_profile = "Y";
            if (vpParser != null && vpParser.PROFILEDET != null && vpParser.PROFILEDET.OTHERINFO != null) vpParser.PROFILEDET.OTHERINFO.IGNORED = "Y";
        }
        showMessage(result.MESSAGE);
    }

    public void blockLayoutChange(FragmentViewprofileBinding vpbinding) {
        vpbinding.vpsupeimpLayout.vpSubiconsContainer.setVisibility(View.GONE);
        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.setVisibility(View.VISIBLE);
    }

    public void unblockLayoutChange(FragmentViewprofileBinding vpbinding) {
        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.setVisibility(View.GONE);
        vpbinding.vpsupeimpLayout.vpSubiconsContainer.setVisibility(View.VISIBLE);
    }

    private void showMessage(String message) {
        if (activity != null && message != null && !message.isEmpty()) {
            android.widget.Toast.makeText(activity, Constants.fromAppHtml(message), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // ---- screens opened from the profile ----

    /** Opens the viewed member's photos full screen at the tapped one. */
    public void callEnlargePhoto(FragmentViewprofileBinding vpbinding, int position) {
        if (activity == null || vpParser == null || vpParser.PROFILEDET == null || vpParser.PROFILEDET.PHOTOINFO == null) return;
        Intent intent = new Intent().setClassName(activity, "com.seldenor.view.enlargePhoto.EnlargePhoto");
        intent.putStringArrayListExtra("PHOTOURL", vpParser.PROFILEDET.PHOTOINFO.PHOTOURL);
        intent.putExtra("position", position);
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        callIntentForResult(intent, 1079);
    }

    /** Opens the viewed member's phone number (ViewPhoneNoDialogActivity), source tells where from. */
    public void callViewPhone(String source, FragmentViewprofileBinding vpbinding) {
        if (activity == null) return;
        lastClick = android.os.SystemClock.elapsedRealtime();
        kotlinx.coroutines.internal.k.f = profileMatriId;
        kotlinx.coroutines.internal.k.g = vp_shortlist_check;
        Intent intent = new Intent().setClassName(activity, "com.seldenor.viewprofile.ViewPhoneNoDialogActivity");
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("Member_Photo", photourl);
        intent.putExtra("position", temp_position);
        intent.putExtra("type", 1031);
        intent.putExtra("ACTIONPAGETYPE", source.isEmpty() ? 0 : Integer.parseInt(source));
        intent.putExtra("blocked_profile", blocked_profile);
        intent.putExtra("IGNORED_PROFILE", ignored_profile);
        intent.putExtra("Member_type", AppState.getInstance().getMemberType());
        intent.putExtra("viewprofilegender", checkGender);
        intent.putExtra("Horo_Protected", vp_phone_hidden);
        callIntentForResult(intent, 1031);
    }

    /** The dialogs opened for the viewed profile: type 4 the communication screen, 5 the shortlist dialog. */
    public void callIntentForResult(int type, String matriId, String name, View image, String flag, String extra,
                                    int position, int lastComm, boolean photo) {
        if (activity == null) return;
        kotlinx.coroutines.internal.k.f = matriId;
        kotlinx.coroutines.internal.k.g = flag;
        Intent intent = new Intent().setClassName(activity, type == 4 ? "com.seldenor.viewprofile.ViewCmmnDialogActivity"
                : "com.seldenor.viewprofile.ShortlistDialogActivity");
        intent.putExtra("MatriId", matriId);
        intent.putExtra("Member_Name", name);
        intent.putExtra("Member_Photo", photourl);
        intent.putExtra("ShortlistProfileCheck", flag);
        intent.putExtra("position", position);
        intent.putExtra("LASTCOMM", lastComm);
        intent.putExtra("PRIMARYACTION", PRIMARYACTION);
        intent.putExtra("type", type);
        callIntentForResult(intent, type == 4 ? 1032 : 1021);
    }

    /**
     * The profile's latest action (a screen's result or a request's answer) becomes the profile screen's result for the list that opened it;
     * a communication's answer (the reply's RECORDLIST as ComAction* extras) shows in the page's communication section.
     */
    public void callforactivityresult(Intent data, int requestCode, Object fragment, FragmentViewprofileBinding vpbinding) {
        returnIntent = data;
        returntype = requestCode;
        if (activity != null) activity.setResult(requestCode, data);
        if (vpbinding != null && data.getStringExtra("ComActionHeading") != null) {
            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.setVisibility(View.VISIBLE);
            vpbinding.vpHeaderLayout.vpSecsubicons.conType.setText(Constants.fromAppHtml(data.getStringExtra("ComActionTag")));
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.setText(Constants.fromAppHtml(data.getStringExtra("ComActionHeading")));
            vpbinding.vpHeaderLayout.vpSecsubicons.conDate.setText("  -  " + com.seldenor.newviewprofile.VpCommonDet.instanceOf().formatDate(data.getStringExtra("ComDate")));
        }
        // A sent message (30), from the page's mail button or the message screen.
        if (vpbinding != null && requestCode == RequestTypeNew.SEND_MAIL) setSent(5, vpbinding);
    }

    public void sendCommunicationBroadcast(Activity activity, String matriId, String type, String value) {
        Intent intent = new Intent("COMMUNICATION_UPDATE");
        intent.putExtra("MatriId", matriId);
        intent.putExtra("TYPE", type);
        intent.putExtra("VALUE", value);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    // ---- the rest of the screen's calls: state kept for the screen ----

    public void setFullDetails(Activity activity, View fullDetails) { this.activity = activity; }
    /**
     * The interest/message row, as the list cards choose a card's actions from EIPMDET: what has
     * passed already (ICONTYPE 2 interest sent, 3 received, 5 mail sent, 6 received) shows as its
     * state; else a message (ICONTYPE 4, or a paid viewer) offers the mail, an interest (ICONTYPE 1,
     * or a free viewer) the interest; Skip goes with each.
     */
    public void setEIPMdetails(FragmentViewprofileBinding vpbinding) {
        com.seldenor.databinding.VpSupEipmLayBinding row = vpbinding.vpsupeimpLayout;
        int icon = vpParser != null && vpParser.PROFILEDET != null && vpParser.PROFILEDET.EIPMDET != null ? vpParser.PROFILEDET.EIPMDET.ICONTYPE : 0;
        int state = icon == 2 ? R.string.lv_interest_sent : icon == 3 ? R.string.lv_interest_received
                : icon == 5 ? (mail_to_message == 1 ? R.string.mail_to_message_text_sent : R.string.srch_basic_mail_sent)
                : icon == 6 ? (mail_to_message == 1 ? R.string.lv_msg_received : R.string.lv_mail_received) : 0;
        for (int i = 0; i < row.vpSubiconsContainer.getChildCount(); i++) row.vpSubiconsContainer.getChildAt(i).setVisibility(View.GONE);
        if (state != 0) {
            row.vpEipmState.setText(state);
            row.vpEipmState.setVisibility(View.VISIBLE);
        } else if (icon == 4 || "P".equals(AppState.getInstance().getMemberType())) {
            row.actionCompose.setText(mail_to_message == 1 ? R.string.mail_to_message_text : R.string.srch_basic_mail);
            row.actionCompose.setVisibility(View.VISIBLE);
        } else {
            // A viewer whose own photo is protected sends the interest through the confirm popup (action_singleclick).
            TextView interest = "Y".equals(photo_protected) ? row.actionSingleclick : row.vpYesBtn;
            interest.setText(row.vpYesBtn.getText());
            interest.setVisibility(View.VISIBLE);
        }
        row.vpNoBtn.setVisibility(View.VISIBLE);
    }
    public void setEIUndo(Object result, Object fragment, FragmentViewprofileBinding vpbinding) {
        vp_interest_sent_flag = 1;
        setSent(2, vpbinding);
    }

    /** After a kept interest (ICONTYPE 2) or a sent mail (5), the row shows it sent. */
    public void setSent(int icon, FragmentViewprofileBinding vpbinding) {
        if (vpParser != null && vpParser.PROFILEDET != null) {
            if (vpParser.PROFILEDET.EIPMDET == null) vpParser.PROFILEDET.EIPMDET = new ViewprofileParserNew.PROFILEDET.EIPMDET();
            vpParser.PROFILEDET.EIPMDET.ICONTYPE = icon;
        }
        setEIPMdetails(vpbinding);
    }

    /**
     * When a parent or the member made the viewed profile, its counter ("_EI_PARENT" or "_EI_SELF",
     * taken back on undo) goes up and the profile-completion popup (PCScontextualpromo) opens with
     * what the member's own profile lacks, as this page read it.
     */
    private boolean openProfileCompletionPromo() {
        String createdBy = vpParser != null && vpParser.PROFILEDET != null && vpParser.PROFILEDET.PERSONALINFO != null ? vpParser.PROFILEDET.PERSONALINFO.PROFILECREATEDBY : "";
        boolean parent = "parent".equalsIgnoreCase(createdBy);
        if (activity == null || !parent && !"self".equalsIgnoreCase(createdBy)) return false;
        String key = android.support.v4.media.session.a.j(new StringBuilder(), parent ? "_EI_PARENT" : "_EI_SELF");
        storage.PreferenceStore.putValue(key, (Integer) storage.PreferenceStore.getValue(0, key) + 1);
        Constants.EISENT_ID = profileMatriId;
        Intent intent = new Intent(activity, com.seldenor.PCScontextualpromo.class);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("UPDATEFORFIELD", parent ? "FAMILY" : "HOBBIES");
        intent.putExtra("FAMILYVAL", "1".equals(Father_Status) && "1".equals(Mother_Status) && "1".equals(Sibling_Details) ? 0 : 1);
        intent.putExtra("HOROVAL", UploadHoroscope_available == 0 ? 1 : 0);
        intent.putExtra("LIFESTYLE", "1".equals(Eating) && "1".equals(Drinking) && "1".equals(Smoking) ? 0 : 1);
        intent.putExtra("IDENTITY", (String) storage.PreferenceStore.getValue("0", "IdentityBadgeVerified"));
        activity.startActivity(intent);
        return true;
    }

    /** The interest's undo banner shows for 4 s (VpCommonDetNew.showUndo), its Undo taking back this interest (not an earlier call-back request); the interest goes out then, unless Undo took it back (eiRunnable). */
    public void showEIUndo(int type, FragmentViewprofileBinding vpbinding) {
        vp_interest_sent_flag = type;
        request_callback_undo = 0;
        if (activity != null) vpbinding.vpToastLayout.myEiResult.setText(activity.getString(R.string.ei_sent_notify, profileName));
        com.seldenor.newviewprofile.VpCommonDet.instanceOf().showUndo(activity, vpbinding.vpToastLayout.eiAcceptUndo, photourl, profileName);
        if (eiunHandler != null && eiRunnable != null) eiunHandler.removeCallbacks(eiRunnable); // one interest waits: a touch within the window replaces it
        eiRunnable = () -> call_EI_Info(vpbinding, profileMatriId);
        if (eiunHandler != null) eiunHandler.postDelayed(eiRunnable, 4000);
    }
    public void showPMUndo(FragmentViewprofileBinding vpbinding, Activity activity, Object fragment) { call_PM_Info(profileMatriId, vpbinding); }
    public void savePMorEIResponse(Object result) { }
    public void setpartneprefvalues(Object result) { }
    public void setViewSimilarProfiles(parser.SimilarProfilesResponse result) {
        viewSimilarProfileList = result.PROFILEDET != null && result.PROFILEDET.SIMILARPROFILES != null
                && result.PROFILEDET.SIMILARPROFILES.MATCHES != null ? result.PROFILEDET.SIMILARPROFILES.MATCHES : new ArrayList<>();
    }
    /** The similar strip from the similar-profiles answer (kept for its pager); a row opens that member in the pager. */
    public void callSimilarProfile(Activity activity, Object result, FragmentViewprofileBinding vpbinding, Object fragment) {
        if (!(result instanceof parser.SimilarProfilesResponse)) return;
        setViewSimilarProfiles((parser.SimilarProfilesResponse) result);
        ArrayList<ProfileSummary> rows = new ArrayList<>();
        for (parser.SimilarProfilesResponse.SimilarProfile similar : viewSimilarProfileList) {
            ProfileSummary row = stripRow(similar.ID, similar.NAME, similar.AGEHEIGHT, similar.PHOTOAVAILABLE,
                    similar.PHOTOURL == null ? null : new ArrayList<>(java.util.Arrays.asList(similar.PHOTOURL)));
            row.INTERESETSENT = similar.INTERESETSENT;
            rows.add(row);
        }
        showStrip(activity, vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles, rows,
                position -> ((com.seldenor.view.viewProfile.ViewProfileNewFragment) fragment).openViewProfileFromSimilar_ViewPager(position));
    }
    /** The also-viewed strip from its answer; a row opens that member in the pager. */
    public void callMemberAlsoViewed(Activity activity, parser.MemberAlsoViewedResponse result, FragmentViewprofileBinding vpbinding, Object fragment) {
        if (result.PROFILES != null && result.PROFILES.WHOVIEWEDALSOVIEWED != null) memberAlsoViewedProfileList = result.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES;
        showStrip(activity, vpbinding.vpMAVLayout.mavRecycler, memberAlsoViewedProfileList,
                position -> ((com.seldenor.view.viewProfile.ViewProfileNewFragment) fragment).openViewProfileFromMemberAlsoViewed_ViewPager(position));
    }

    /** A strip's row: the member's id, name, age (and height), photo flag and photos. */
    private static ProfileSummary stripRow(String id, String name, String ageHeight, String photoAvailable, ArrayList<String> photos) {
        ProfileSummary row = new ProfileSummary();
        row.ID = row.MATRIID = id;
        row.NAME = name;
        row.AGEHEIGHT = ageHeight;
        row.PHOTOAVAILABLE = photoAvailable;
        row.PHOTOURL = photos;
        return row;
    }

    /** A strip of members (the list screens' SimilarProfilesAdapter rows): a row's name, photo or button opens that member (open). */
    private void showStrip(Activity activity, androidx.recyclerview.widget.RecyclerView strip, ArrayList<ProfileSummary> rows, java.util.function.IntConsumer open) {
        if (activity == null || rows == null) return;
        com.seldenor.view.matches.SimilarProfilesAdapter adapter = new com.seldenor.view.matches.SimilarProfilesAdapter(activity, 1, rows);
        adapter.setSimilarProfileCallback(new com.seldenor.view.matches.SimilarProfilesAdapter.SimilarProfileCallback() {
            @Override
            public void onSimilarProfileActionClick(View v, View root, int position) { open.accept(position); }

            @Override
            public void onSimilarProfileClick(View v, View recyclerView, int position) { open.accept(position); }
        });
        strip.setAdapter(adapter);
    }
    /** The members who viewed this profile also viewed (PEOPLE_ALSO_VIEWED); the answer fills the also-viewed strip. */
    public void peopleAlsoViewedRequest(ViewprofileParserNew parser) {
        if (retrofitApiCall == null) return;
        send(retrofitApiCall.peoplealsoviewed(reqId(), param(RequestTypeNew.PEOPLE_ALSO_VIEWED, profileMatriId)), RequestTypeNew.PEOPLE_ALSO_VIEWED);
    }

    /** Profiles similar to this one, from VSStartLimit (VIEW_SIMILAR_PROFILES); the answer fills the similar strip. */
    public void viewSimilarRequest(Activity activity, Object fragment) {
        if (retrofitApiCall == null) return;
        send(retrofitApiCall.viewsimilar(reqId(), param(RequestTypeNew.VIEW_SIMILAR_PROFILES, profileMatriId, String.valueOf(VSStartLimit))),
                RequestTypeNew.VIEW_SIMILAR_PROFILES);
    }
    /**
     * The discover strip: the first discover list (selectdiscoverlist: 0 location, 1 profession,
     * 2 star, 3 education, 4 featured) that holds members; a row opens that member in the pager.
     */
    public void displayDiscoverList(Activity activity, Object fragment, FragmentViewprofileBinding vpbinding) {
        java.util.List<ArrayList<parser.DiscoverParser.ProfileItem>> lists = AppState.getInstance().discoverLists();
        selectdiscoverlist = java.util.stream.IntStream.range(0, 4).filter(i -> !lists.get(i).isEmpty()).findFirst().orElse(4);
        ArrayList<ProfileSummary> rows = new ArrayList<>();
        for (parser.DiscoverParser.ProfileItem item : lists.get(selectdiscoverlist)) {
            rows.add(stripRow(item.MATRIID, item.NAME, item.AGE, item.PHOTOAVAILABLE, new ArrayList<>(java.util.Collections.singletonList(item.THUMBNAME))));
        }
        showStrip(activity, vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles, rows,
                position -> ((com.seldenor.view.viewProfile.ViewProfileNewFragment) fragment).openViewProfileFromDiscover_ViewPager(position));
    }
    /** The discover strip: the member's discover lists as kept, else their request (DISCOVERMATCHES), whose answer shows them. */
    public void setVpDiscoverList(Activity activity, Object fragment, FragmentViewprofileBinding vpbinding) {
        if (AppState.getInstance().storedDiscoverResults != null && ConstantsNew.getMemberMatriId().equalsIgnoreCase(AppState.getInstance().storedDiscoverFor)) {
            displayDiscoverList(activity, fragment, vpbinding);
        } else if (retrofitApiCall != null) {
            send(retrofitApiCall.getDiscoverMatches(ConstantsNew.getMemberMatriId(), param(RequestTypeNew.DISCOVERMATCHES)), RequestTypeNew.DISCOVERMATCHES);
        }
    }
    /**
     * The list's next page from start, for the swipe past the loaded profiles: the mailbox's
     * (page type 1270, answered as PENDING_UNIFIED) or the matches list's of this page type (its
     * answer reaches ConstructSearchResult).
     */
    public void FetchNextSetProfiles(int start) {
        if (retrofitApiCall == null) return;
        if (page_type == 1270) {
            send(retrofitApiCall.getMailBox(ConstantsNew.getMemberMatriId(), param(RequestTypeNew.PENDING_UNIFIED,
                    String.valueOf(RequestTypeNew.PENDING_UNIFIED), String.valueOf(start))), RequestTypeNew.PENDING_UNIFIED);
        } else {
            send(retrofitApiCall.getMatchesPage(ConstantsNew.getMemberMatriId(), param(page_type, String.valueOf(page_type), String.valueOf(start))), page_type);
        }
    }
    public void CompactSearch(Map<String, String> params, String url) { }
    /** A next page of the list (a search result): its members join AppState.Basiclist after the loaded ones, and the pages grow. */
    public void ConstructSearchResult(Object result, Activity activity, int reqType, Response<?> response) {
        if (!(result instanceof parser.SearchResultParser) || ((parser.SearchResultParser) result).RESPONSECODE != 1) return;
        parser.SearchResultParser page = (parser.SearchResultParser) result;
        AppState.getInstance().Basiclist.addAll(page.SEARCHRES);
        AppState.getInstance().ST_LIMIT += page.SEARCHRES.size();
        AppState.getInstance().SEARCH_TOTAL_CNT = page.TOTALREC;
    }
    public String viewedEntryId;
    public void ViewedEntryCapture(String viewedId) { viewedEntryId = viewedId; }
    public void Confirm_EI_popup_PhotoURL(ProfileSummary profile) { memPhotoUrl = profile.THUMBNAME; }
    public void confirm_ei_basicdetails() { profBasicDetails = basicDet; }
    /** The communication action chosen (COMMUNICATION_ID): 2 reply, 30 send a message, 17 an interest or message at once; any other does nothing. */
    public void ChooseAction(FragmentViewprofileBinding vpbinding, Object fragment) {
        switch (COMMUNICATION_ID) {
            case 2:
            case 30:
                callSendorReplyActivity();
                break;
            case 17:
                callExpressSendMail();
                break;
        }
    }

    /** The message screen for COMMUNICATION_ID: 30 a new message (PMActivity), else the reply screen; the request code is the id. */
    private void callSendorReplyActivity() {
        Intent intent = new Intent().setClassName(activity, COMMUNICATION_ID == 30 ? "com.seldenor.viewprofile.PMActivity"
                : "com.seldenor.viewprofile.reply_activity");
        if (COMMUNICATION_ID == 30) AppState.getInstance().draftprefill = true;
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("CommunicationId", COMMUNICATION_ID);
        intent.putExtra("CommunicationMsg", COMM_MSG);
        intent.putExtra("ComInfoId", COMINFOID);
        intent.putExtra("position", temp_position);
        intent.putExtra("LastCommunicationDate", COMM_DATE);
        intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);
        callIntentForResult(intent, COMMUNICATION_ID);
    }
    /**
     * Call now: the relationship manager of this profile in a dialog, loaded from the back end
     * (1036, VpCommonDetNew.callAPI); from it the member calls the manager, chats through WhatsApp
     * or asks to be called back (1291).
     */
    public void callRmDetail(FragmentViewprofileBinding vpbinding) {
        if (activity == null) return;
        deleteDialogView = activity.getLayoutInflater().inflate(com.seldenor.R.layout.vp_rm_details, null);
        rm_details = deleteDialogView.findViewById(com.seldenor.R.id.rm_details);
        rm_number = deleteDialogView.findViewById(com.seldenor.R.id.rm_number);
        text_call = deleteDialogView.findViewById(com.seldenor.R.id.text_call);
        text_chat = deleteDialogView.findViewById(com.seldenor.R.id.text_chat);
        assisted_pop = deleteDialogView.findViewById(com.seldenor.R.id.assisted_pop);
        payment_success_progressbar = deleteDialogView.findViewById(com.seldenor.R.id.payment_success_progressbar);
        rm_number.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + RSM_NUMBER))));
        text_chat.setOnClickListener(v -> {
            com.seldenor.viewmodel.VpCommonDetNew.Companion.instanceOf().callRMWhatsapptrack(profileMatriId, mListener);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + RSM_NUMBER)));
        });
        deleteDialogView.findViewById(com.seldenor.R.id.rm_request_callback).setOnClickListener(v ->
                com.seldenor.viewmodel.VpCommonDetNew.Companion.instanceOf().call_Request_CallBack(assisted_pop, payment_success_progressbar, profileMatriId, mListener));
        deleteDialog = new Dialog(activity);
        deleteDialog.setContentView(deleteDialogView);
        deleteDialog.show();
        com.seldenor.viewmodel.VpCommonDetNew.Companion.instanceOf().callAPI(payment_success_progressbar, assisted_pop, profileMatriId, mListener);
    }
    /** Paid members: the send-SMS screen for the viewed member. */
    public void callSMSActivity(Activity activity, ViewprofileParserNew parser, FragmentViewprofileBinding vpbinding) {
        Intent intent = new Intent().setClassName(activity, "com.seldenor.viewprofile.SMSActivity");
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("blocked_profile", blocked_profile);
        intent.putExtra("IGNORED_PROFILE", ignored_profile);
        callIntentForResult(intent, 1);
    }
    public void InvokeCommonDialog(Activity activity, String phone, String matriId, String name, View image, String message,
                                   boolean flag, boolean fromParent, String code, int type, String hidden, String comStatus) {
        if (activity != null) new android.app.AlertDialog.Builder(activity).setMessage(Constants.fromAppHtml(message)).setPositiveButton("OK", null).show();
    }
    /** The viewed member's horoscope screen (HoroDialogActivity): the horoscope, or its request when missing or protected. */
    public void callViewHoroscope(Activity activity, ViewprofileParserNew parser, FragmentViewprofileBinding vpbinding) {
        Intent intent = new Intent().setClassName(activity, "com.seldenor.viewprofile.HoroDialogActivity");
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("Horo_Check", horo_Check);
        intent.putExtra("Horo_Protected", Horo_Protected);
        intent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
        if (parser != null && parser.PROFILEDET != null && parser.PROFILEDET.HORODET != null) intent.putExtra("horoavilable", parser.PROFILEDET.HORODET.HOROTYPE);
        intent.putExtra("HOROSCOPEURL", HOROSCOPEURL);
        intent.putExtra("HOROSCOPERESULT", HOROSCOPERESULT_CALLBACK);
        intent.putExtra("HOROSCOPETYPE", HOROSCOPETYPE_CALLBACK);
        callIntentForResult(intent, 1514);
    }

    /**
     * Free members: the horoscope prompt (AddHoroToViewHoro), 1 when the member has no horoscope of
     * their own, 3 once the free view is used ("ViewHoroLimit"), else 2. Its view answer (1394)
     * opens the horoscope; an added horoscope (1399, its upload stored the flag) opens the prompt again.
     */
    public void callAddhoroscopetoViewHoroscope() {
        UploadHoroscope_available = (Integer) storage.PreferenceStore.getValue(UploadHoroscope_available, "UploadHoroScope_available");
        Intent intent = new Intent().setClassName(activity, "com.seldenor.viewprofile.AddHoroToViewHoro");
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
        intent.putExtra("HOROSCOPERESULT", UploadHoroscope_available == 0 ? 1
                : (Integer) storage.PreferenceStore.getValue(0, android.support.v4.media.session.a.j(new StringBuilder(), "ViewHoroLimit")) == 1 ? 3 : 2);
        intent.putExtra("HOROSCOPEURL", HOROSCOPEURL);
        callIntentForResult(intent, 1394);
    }
    public void addtoviewHoroscope(parser.AddHoroscopeParser result, ViewprofileParserNew parser, FragmentViewprofileBinding vpbinding) { HOROSCOPEURL = result.HOROSCOPEURL; }
    /** The horoscope match report: the percentage the match answer gave (0 before it came). */
    public void showHoroCompatibility(int percentage, FragmentViewprofileBinding vpbinding) {
        if (activity == null) return;
        new android.app.AlertDialog.Builder(activity).setTitle(profileName)
                .setMessage(activity.getString(com.seldenor.R.string.horo_compatible, percentage + "%")).setPositiveButton("OK", null).show();
    }
    /** The communication dialog (ViewCmmnDialogActivity) for COMMUNICATION_ID: 7 an interest promo, 1201 a photo request, 1363 the note to save. */
    public void viewCommunicationDialogActivity(Activity activity, ViewprofileParserNew parser, FragmentViewprofileBinding vpbinding) {
        Intent intent = new Intent().setClassName(activity, "com.seldenor.viewprofile.ViewCmmnDialogActivity");
        intent.putExtra("MatriId", profileMatriId);
        intent.putExtra("Member_Name", profileName);
        intent.putExtra("Member_Photo", photourl);
        intent.putExtra("CommunicationId", COMMUNICATION_ID);
        intent.putExtra("ComInfoId", COMINFOID);
        intent.putExtra("NOTES", saveNoteText);
        intent.putExtra("position", temp_position);
        callIntentForResult(intent, 1156);
    }

    /** The share chooser with the profile's share text (VpCommonDetNew). */
    public void vpshareProfile(Activity activity, ViewprofileParserNew parser) {
        com.seldenor.viewmodel.VpCommonDetNew.Companion.instanceOf().vpshareProfile(activity, parser);
    }

    /** The member's saved note about the viewed member (1364); the answer opens the notes dialog. */
    public void callgetSavedNotes_ContentAPI() {
        if (retrofitApiCall == null) return;
        send(retrofitApiCall.getNotes(ConstantsNew.getMemberMatriId(), param(RequestTypeNew.GET_SAVED_NOTES, "0", "1", "SELECT", profileMatriId)), 1364);
    }
    /** The member's edited note about this profile, saved at the back end (1363); the answer reaches the screen. */
    public void updateSavedNotes(String notes) {
        saveNoteText = notes;
        saveNote(mListener, profileMatriId, notes);
    }

    /** Saves the member's note about matriId (savednotes.php, request 1363); the answer reaches listener. */
    public static void saveNote(NetRequestListenerNew listener, String matriId, String note) {
        ApiInterface api = ((retrofit2.Retrofit) RetroConnectNew.Companion.getINSTANCE().retrofit()).create(ApiInterface.class);
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.getNotes(ConstantsNew.getMemberMatriId(),
                new UrlparserNew().getAPIParam(1363, "UPDATE", matriId, note)), listener, 1363);
    }
    /** Accepts the member's personal message (a message notification opened the profile); the answer opens the reply screen. */
    public void firstTimePMAccept(String matriId) {
        progressPM = ProgressDialog.show(activity, "", activity.getString(com.seldenor.R.string.app_loading), true);
        Bundle bundle = new Bundle();
        bundle.putString("UNIFIED_INBOX_PMACCEPT_SENDERID", matriId);
        com.seldenor.viewmodel.VpCommonDetNew.Companion.instanceOf().callVPService(bundle, RequestTypeNew.UNIFIED_INBOX_PMACCEPT, mListener);
    }
    public void callExpressSendMail() { call_PM_Info(profileMatriId, null); }
    /** The reply screen after the message was accepted, dated with the accepted message. */
    public void callSendorReplyActivityFirstTime() {
        COMMUNICATION_ID = 2;
        COMM_DATE = MDate;
        callSendorReplyActivity();
    }
    /** The number a voice call to this profile goes through (call patching). */
    public String callPatchNo;

    /** The intermediate (call-patching) answer: the number the voice call goes through. */
    public void intremedaite(Object parser, FragmentViewprofileBinding vpbinding, String fromPage, Integer cardPosition) {
        if (parser instanceof parser.CallIntermediateParser) callPatchNo = ((parser.CallIntermediateParser) parser).CALLPATCHNO;
    }

    /** Whether the list holds a profile after this one (the mailbox's for page type 1270). */
    public boolean is_next() {
        int size = page_type == 1270 ? AppState.getInstance().unified_matriId_list.size() : AppState.getInstance().Basiclist.size();
        return searchlist_position < size - 1;
    }

    /** The voice call: the dialler with the call-patching number (nothing while none is known). */
    public void moveVoiceCallActivity() {
        if (activity != null && callPatchNo != null && !callPatchNo.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPatchNo)));
        }
    }
}
