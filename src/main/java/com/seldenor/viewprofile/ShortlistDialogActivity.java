/*
 * Runs a small dialog screen that performs at most one profile action chosen by the launching
 * intent: shortlisting, removing a shortlist, skipping a daily recommendation, skipping a viewed
 * profile, or unblocking. onCreate reads the extras, shows a progress message and queues one
 * request through ApiClient with an integer request code, several of them after a 500 ms delay.
 * The activity is its own ResponseListener, so onReceiveResult switches on that code to update the
 * shared AppState lists, fill returnIntent and returntype, send analytics and close. finish()
 * hands returntype back to the caller as the result code. The right-hand button can instead open a
 * compose screen, first asking to unblock or un-ignore the member when needed.
 */
package com.seldenor.viewprofile;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ThreadJsonAdapter;

import Util.SharedHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.upgrade.UpgradeMain;

import kotlinx.coroutines.internal.k;

import parser.ApiResponse4;

import retrofit2.Call;
import retrofit2.Response;

import storage.PreferenceStore;
import webservice.ApiParamBuilder;

public class ShortlistDialogActivity extends BaseExtendActivity implements View.OnClickListener, ResponseListener {

	/**
	 * Extras handed back to the caller by finish(); success handlers set its action to "Success"
	 * and add keys such as SHORTLISTDELETEFOR, OPEN_EI_PROMO and IGNORE_FROM.
	 */
	private Intent returnIntent;
	/**
	 * Result code passed to setResult in finish() and finishDialog(); it stays 0 unless a success
	 * response sets it to 1021 (removed), 1032 (shortlisted) or 1148 (daily skip, and also the
	 * viewed-profile code 1320).
	 */
	private int returntype;

	/**
	 * Raised to true after a successful shortlist removal; this class only ever sets it to true.
	 */
	public static boolean de_shortlist = false;
	private static final String TAG = LogBuilder.makeLogTag("ShortlistDialogActivity");
	private LinearLayout vp_shortlist_layout, vp_shortlist_progressBar, comm_outer_layout, comm_paid_det_lay;
	private ImageView commimage;
	private String Shortlist_Id;
	private RelativeLayout offer_layout;
	private TextView comm_msg_det, shortlist_undo,
	comm_left_action_close;
	private String message, COMM_DATE, block_ignore;
	private RelativeLayout ShortlistMain;
	private int COMMUNICATION_ID, ReqType;
	private static long COMINFOID;
	private TextView txt_shortlist_msg, btn_upgrade;
	private BmAppstate Apps;
	private int ActionPageType = 0, SECONDARYACTION;
	/**
	 * unblock_type starts as the intent's "type" extra and is later overwritten as a marker: 1021
	 * when a removal is sent, and 17, 30 or 2 when a compose screen is opened. onReceiveResult
	 * reads it to decide whether to reset the member's BLOCKED flag.
	 */
	private Integer unblock_type = 0, position = 0, status = 0;
	private boolean frominboxpending;
	private String Member_Name;
	/**
	 * Delays the removal, shortlist and unblock requests by 500 ms; it is created with the
	 * activity on the main thread, so those runnables run there too.
	 */
	private final Handler handler = new Handler();
	/**
	 * ignored_profile and ignore_profile both take the IGNORED_PROFILE extra; the unblock path in
	 * onCreate reads ignore_profile while the compose paths read ignored_profile.
	 */
	private String ignored_profile = null;
	private String blocked_profile, ignore_profile;
	/**
	 * ignore_check_flag is set only when onCreate queues an unblock request; onReceiveResult then
	 * handles every response as code 1134.
	 */
	private boolean ignore_check_flag = false, fromShortlisttoei = false;
	private int primary_action = 0;
	private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
	
	/**
	 * RetroApiCall and mListener are package-visible so the Yes-button runnable can reach them
	 * through its enclosing instances and queue its unblock call.
	 */
	final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
	/**
	 * Service built from ApiClient's own Retrofit instance; it is used only for the DAILY6_NO skip
	 * when the NodeCallFromApi preference is 1.
	 */
	private final BmApiInterface RetroApiCall_ForNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
	final ResponseListener mListener = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

		// When the bounced-email check returns true, onCreate stops here, before any layout is set
		// or any request is sent.
		if (Config.getInstance().bouncedEmailCheck(this)){
			return;
		}

		// Touches outside are ignored while a request is in flight, and onReceiveResult turns them
		// back on. Without a network finish() is called, but finish() only schedules the close, so
		// the rest of onCreate still runs.
		if (Config.getInstance().isNetworkAvailable()) {
			setFinishOnTouchOutside(false);
		} else {
			Config.getInstance().reportNetworkProblem();
			finish();
		}

		overridePendingTransition(R.anim.slide_in_from_top,
				R.anim.slide_in_from_bottom);
		Apps = (BmAppstate) this.getApplicationContext();
		returnIntent = new Intent();
		
		// This has to run before setContentView below, because Android rejects window features
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		frominboxpending = getIntent().getBooleanExtra("FROMINBOXPENDING", false);
		if(getIntent().getStringExtra("blocked_profile") != null){
			blocked_profile = getIntent().getStringExtra("blocked_profile");
		}
		if(getIntent().getStringExtra("IGNORED_PROFILE") != null){
			ignore_profile = getIntent().getStringExtra("IGNORED_PROFILE");
			ignored_profile = ignore_profile;
		}

		Shortlist_Id =  getIntent().getStringExtra("MatriId");
		position = getIntent().getIntExtra("position", 0);
		Member_Name = getIntent().getStringExtra("Member_Name");
		status = getIntent().getIntExtra("LASTCOMM", 0);

		// A missing name, or the placeholder value "Later" or "OnRequest", is shown as "Member" in
		// every message built below.
		if (Member_Name != null) {
			if (Member_Name.equalsIgnoreCase("Later") || Member_Name.equalsIgnoreCase("OnRequest")) {
				Member_Name = "Member";
			}
		} else {
			Member_Name = "Member";
		}

		String shortlist_profile_check = getIntent().getStringExtra("ShortlistProfileCheck");
		// A zero type extra leaves unblock_type at its initial 0, which selects none of the
		// unblock branches.
		if (getIntent().getIntExtra("type", 0) != 0) {
			unblock_type = getIntent().getIntExtra("type", 0);
		}

		ActionPageType = getIntent().getIntExtra("ACTIONPAGETYPE", 0);
		primary_action = getIntent().getIntExtra("PRIMARYACTION", 0);

		// From here Shortlist_Id holds k.f rather than the MatriId extra. The daily skip,
		// shortlist, removal, unblock and compose steps below all use this value, while the
		// viewed-profile skip reads MatriId from the intent again.
		Shortlist_Id = k.f;

		setContentView(R.layout.vp_shortlist_profile);

		commimage = (ImageView) findViewById(R.id.comm_image);
		// getExtras() is dereferenced directly, so the activity expects to be started with an
		// extras bundle; a missing bitmap only leaves the image view empty.
		Bitmap bmp = (Bitmap) getIntent().getExtras().getParcelable("imagebitmap");
		commimage.setImageBitmap(bmp);

		offer_layout = (RelativeLayout) findViewById(R.id.offer_layout);
		offer_layout.setOnClickListener(this);
		TextView offer_txt = (TextView) findViewById(R.id.offer_txt);
		ShortlistMain = (RelativeLayout) findViewById(R.id.ShortlistMain);

		// Every branch of this block and the next one leaves the offer banner and its text hidden;
		// the branches differ only in what text is set on the hidden view.
		if(!X.s("P")){
		if (!(AppState.getInstance().StoredOffer == null || AppState.getInstance().StoredOffer.equals(""))) {
			offer_layout.setVisibility(View.GONE);
			offer_txt.setVisibility(View.GONE);
			offer_txt.setText(AppState.getInstance().StoredOffer);
		} else {
			offer_layout.setVisibility(View.GONE);
			offer_txt.setVisibility(View.GONE);
		}}else{
			offer_layout.setVisibility(View.GONE);
			offer_txt.setVisibility(View.GONE);
		}
		if(X.s("F") && (AppState.getInstance().StoredOffer == null || AppState.getInstance().StoredOffer.equals(""))) {
			offer_layout.setVisibility(View.GONE);
			offer_txt.setVisibility(View.GONE);
			offer_txt.setText(getString(R.string.speedup_your_partener_search));
		}

		shortlist_undo = (TextView) findViewById(R.id.comm_left_action);
		comm_left_action_close = (TextView) findViewById(R.id.comm_left_action_close);
		comm_left_action_close.setVisibility(View.GONE);

		comm_left_action_close.setOnClickListener(this);
		shortlist_undo.setOnClickListener(this);
		vp_shortlist_layout = (LinearLayout) findViewById(R.id.comm_layout);
		btn_upgrade = (TextView) findViewById(R.id.comm_right_action);
		btn_upgrade.setOnClickListener(this);

		comm_paid_det_lay = (LinearLayout) findViewById(R.id.comm_paid_det_lay);

		// As with the offer banner, each branch hides the paid-details row and the right-hand
		// button. Some branches also relabel the button, to send interest under "F" or send mail
		// under "P", and give it an icon.
		if(X.s("F")){
			if(primary_action == 17 || ActionPageType != 1030) {
				if (status > 0) {
					comm_paid_det_lay.setVisibility(View.GONE);
					btn_upgrade.setVisibility(View.GONE);
				} else {
					comm_paid_det_lay.setVisibility(View.GONE);
					btn_upgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.popup_send_interest, 0, 0, 0);
					btn_upgrade.setText(getString(R.string.interest));
					btn_upgrade.setVisibility(View.GONE);
				}
			} else{
				comm_paid_det_lay.setVisibility(View.GONE);
				btn_upgrade.setVisibility(View.GONE);
			}
		}else if(X.s("P")){
			if(primary_action == 30 || ActionPageType != 1030) {
				comm_paid_det_lay.setVisibility(View.GONE);
				btn_upgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.popup_send_mail, 0, 0, 0);
				btn_upgrade.setText(getString(R.string.srch_basic_mail));
				btn_upgrade.setVisibility(View.GONE);
			}else{
				comm_paid_det_lay.setVisibility(View.GONE);
				btn_upgrade.setVisibility(View.GONE);
			}
		}

		vp_shortlist_layout.setVisibility(View.GONE);
		comm_msg_det = (TextView) findViewById(R.id.comm_msg_det);
		txt_shortlist_msg = (TextView) findViewById(R.id.progress_msg);
		vp_shortlist_progressBar = (LinearLayout) findViewById(R.id.comm_progressBar);
		comm_outer_layout = (LinearLayout) findViewById(R.id.comm_outer_layout);
		comm_outer_layout.setOnClickListener(this);

		// Daily-recommendation skip: the request is queued at once with code 1148, and the 1148
		// case in onReceiveResult updates the matching daily6_list entry.
		if (getIntent().getStringExtra("DAILY6_NO") != null && getIntent().getStringExtra("DAILY6_NO").equals("DAILY6_NO")) {
			vp_shortlist_progressBar.setVisibility(View.VISIBLE);
			ThreadJsonAdapter.setHtmlText(new StringBuilder("Skipping "), Member_Name, "'s profile", txt_shortlist_msg);
			txt_shortlist_msg.setVisibility(View.VISIBLE);

			Call<ApiResponse4> call;
			PreferenceStore.load();
			// The NodeCallFromApi preference picks the service: 1 uses RetroApiCall_ForNode, and
			// any other stored value uses RetroApiCall. Both send the same DAILY6_NO parameters.
			if((Integer) PreferenceStore.getValue(0, "NodeCallFromApi") == 1){
				call = RetroApiCall_ForNode.appviewprofileNode(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiParamBuilder().build("DAILY6_NO", new String[]{Shortlist_Id})));
			}else {
				call = RetroApiCall.appviewprofile(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiParamBuilder().build("DAILY6_NO", new String[]{Shortlist_Id})));
			}
			ApiClient.getInstance().enqueueCall(call, mListener, 1148);
			ApiClient.pendingCalls.add(call);
		} else {
			// Unblock path, taken when the type extra is 1032. The request goes out with 1032 as
			// its code, but ignore_check_flag makes onReceiveResult handle it as 1134, which tags
			// returnIntent and finishes. Without a network nothing is sent here.
			if (unblock_type == 1032) {

				if(Config.getInstance().isNetworkAvailable()) {
					ignore_check_flag = true;
					vp_shortlist_progressBar.setVisibility(View.VISIBLE);


					handler.postDelayed(new Runnable() {
						@Override
						public void run() {

						// Blocked takes precedence over ignored, and both checks ignore case.
						// Example: blocked_profile "y" with IGNORED_PROFILE "Y" gives "&BLK=1". If
						// neither is "Y", block_ignore stays null and is passed to UnBlockUsers
						// that way.
						if (blocked_profile!=null && blocked_profile.equalsIgnoreCase("Y")) {
							block_ignore = "&BLK=1";
						}
						else if (ignore_profile!=null && ignore_profile.equalsIgnoreCase("Y")) {
							block_ignore = "&IGN=1";
						}

						final Call<ApiResponse4> call = RetroApiCall.unblockfromChat(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(Constants.UnBlockUsers(unblock_type, Shortlist_Id, block_ignore)));
						ApiClient.getInstance().enqueueCall(call, mListener,unblock_type);
						ApiClient.pendingCalls.add(call);

						}
					}, 500);
				}

			} else {

				// Viewed-profile skip: a toast is shown at once and the request is sent with code
				// 1320. Any exception while building or queuing the call is logged, and the dialog
				// stays open with its progress message.
				if (getIntent().getStringExtra("VIEWED_PROFILE") != null && getIntent().getStringExtra("VIEWED_PROFILE").equals("VIEWED_PROFILE")) {

					
						try {
							vp_shortlist_progressBar.setVisibility(View.VISIBLE);
							txt_shortlist_msg.setText(Constants.fromAppHtml("Skipping "+Member_Name+"'s profile"));
							txt_shortlist_msg.setVisibility(View.VISIBLE);
							Config.getInstance().showToast(this, Constants.fromAppHtml(getResources().getString(R.string.skiped_profile)));

							Call<ApiResponse4> call = RetroApiCall.getViewedProfileAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiParamBuilder().build("VIEWED_PROFILE", new String[]{getIntent().getStringExtra("MatriId")})));
							ApiClient.getInstance().enqueueCall(call, mListener, 1320);
							ApiClient.pendingCalls.add(call);
						} catch (Exception e1) {
							exe_track.TrackLog(e1);
						}
					
					

				} else if (getIntent().getStringExtra("PHOTOVIEWER_SHORTLIST") != null) {
					// From the photo viewer, k.g decides the direction: "Y" removes the shortlist,
					// and "N" adds it with ActionPageType set to 1078. Any other value, null
					// included, sends nothing.
					if (k.g != null && k.g.equals("Y")) {
						shortilist_delete();
					} else if (k.g != null && k.g.equals("N")) {
						ActionPageType = 1078;
						shortlisted();
					}
				} else if (shortlist_profile_check != null && shortlist_profile_check.equals("Y")) {
					shortilist_delete();
				} else if (shortlist_profile_check != null && shortlist_profile_check.equals("N")) {
					shortlisted();
				}

			}
		}

		
	}

	@Override
	public void finish() {
		// Every close goes through here, so the caller always receives returntype and
		// returnIntent. setResult has to come before super.finish() for Android to deliver the
		// result, and the exit transition is set right after finishing.
		setResult(returntype, returnIntent);
		System.gc();
		super.finish();
		overridePendingTransition(0 ,R.anim.slide_out_to_bottom);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.offer_layout:

			// The offer banner does nothing unless X.s("F") is true; in that case it closes the
			// dialog and opens UpgradeMain.
			if(X.s("F")){
				finishDialog();
				Intent in = new Intent(ShortlistDialogActivity.this, UpgradeMain.class);
				startActivity(in);
			}

			break;

		case R.id.comm_right_action:
			// Under "F" this goes to the interest screen through callExpressSendMail. Otherwise
			// COMMUNICATION_ID 30 routes ChooseAction to callSendorReplyActivity. In both cases
			// finishDialog runs first, so the next screen is started by an activity that is
			// already finishing.
			if(X.s("F")){
				finishDialog();
				callExpressSendMail();
			}else{
				COMMUNICATION_ID = 30;
				finishDialog();
				ChooseAction();
			}

			break;

		case R.id.comm_left_action:
			finishDialog();
			break;

		case R.id.comm_left_action_close:
			finishDialog();
			break;
		}
	}

	private void finishDialog() {
		// finish() sets this same result again; this method then sets a different transition after
		// the one finish() chose.
		setResult(returntype, returnIntent);
		this.finish();
		overridePendingTransition(R.anim.anim_slide_in_bottom_linear, R.anim.slide_out_to_bottom);
	}

	private void ChooseAction() {
		// Maps COMMUNICATION_ID to a compose flow: 2 and 30 go to callSendorReplyActivity and 17
		// goes to callExpressSendMail. Any other value, including the default 0, does nothing.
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

	private void callExpressSendMail() {

		// Nothing is opened without a network.
		if (Config.getInstance().isNetworkAvailable()) {

			Intent appIntent;
			String offlinepmmsg;
			// Under "F" the target is EIActivity. Otherwise the Basiclist entry at position
			// decides: a non-empty COMM_MSG opens reply_activity pre-filled with it and id 30, and
			// an empty or null one opens PMActivity with draftprefill set. Basiclist must hold an
			// entry at position on this path.
			if (X.s("F")) {
				GAVariables.EVENT_CATEGORY = "EI";
				GAVariables.EVENT_ACTION = "ShortlistPopup";
				GAVariables.EVENT_LABEL = "Send Interest";
				appIntent = new Intent(ShortlistDialogActivity.this, EIActivity.class);
			} else {

				offlinepmmsg = AppState.getInstance().Basiclist.get(position).COMM_MSG;

				if(null!=offlinepmmsg && offlinepmmsg.length() > 0){

					appIntent = new Intent(ShortlistDialogActivity.this, reply_activity.class);
					appIntent.putExtra("CommunicationMsg", offlinepmmsg);
					appIntent.putExtra("CommunicationId", 30);

				} else {

					GAVariables.EVENT_CATEGORY = "PM";
					GAVariables.EVENT_ACTION = "ShortlistPopup";
					GAVariables.EVENT_LABEL = "Send";
					appIntent = new Intent(ShortlistDialogActivity.this, PMActivity.class);
					AppState.getInstance().draftprefill = true;
				}
			}
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			u.N = Shortlist_Id.toUpperCase();
			appIntent.putExtra("MatriId", Shortlist_Id);
			appIntent.putExtra("Member_Name", Member_Name);

			if(getIntent().getStringExtra("FROM_VIEWPROFILE_PHOTO") != null){
				appIntent.putExtra("FROM_VIEWPROFILE_PHOTO", "FROM_VIEWPROFILE_PHOTO");
			}

			appIntent.putExtra("ACTIONPAGETYPE", ActionPageType);

			appIntent.putExtras(Config.getInstance().CompressImage(commimage));
			appIntent.putExtra("CommunicationId", COMMUNICATION_ID);
			appIntent.putExtra("position", position);

			// A blocked or ignored member has to be confirmed first: the intent goes to
			// showBlockIgnoreAlert with request code 1134 and type 17 (under "F") or 30, and the
			// blocked prompt wins when both flags are set. The else-if reaches ignored_profile
			// only after the outer test has proved it non-null and "Y".
			if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {

				ReqType = 1134;

				if (X.s("F")) {
					unblock_type = 17;
					appIntent.putExtra("type", 17);
				} else {
					unblock_type = 30;
					appIntent.putExtra("type", 30);
				}
				appIntent.putExtra("blocked_profile", blocked_profile);
				appIntent.putExtra("IGNORED_PROFILE", ignored_profile);

				if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
					showBlockIgnoreAlert(ReqType, appIntent, ShortlistDialogActivity.this, getString(R.string.unblk_mem_confrm) + Member_Name + "(" + Shortlist_Id + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", Shortlist_Id);
				} else if (ignored_profile.equalsIgnoreCase("Y")) {
					showBlockIgnoreAlert(ReqType, appIntent, ShortlistDialogActivity.this, getString(R.string.rem_mem_confrm) + Member_Name + "(" + Shortlist_Id + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", Shortlist_Id);
				}
			} else {
				// Request code 1 here, while callSendorReplyActivity uses COMMUNICATION_ID as its
				// request code.
				startActivityForResult(appIntent, 1);
			}

		}

	}

	private void callSendorReplyActivity() {

		// Only 2 and 30 set the analytics fields and unblock_type. 30 opens PMActivity with
		// draftprefill set, and 2 or any other value opens reply_activity.
		switch(COMMUNICATION_ID) {
		case 2:
			GAVariables.EVENT_CATEGORY = "PM Replied";
			GAVariables.EVENT_ACTION = "ShortlistPopup";
			GAVariables.EVENT_LABEL = "Replied";
			unblock_type = 2;
			break;

		case 30:
			GAVariables.EVENT_CATEGORY = "PM";
			GAVariables.EVENT_ACTION = "ShortlistPopup";
			GAVariables.EVENT_LABEL = "Send";
			unblock_type = 30;
			break;
		}
		Intent intent;
		if (COMMUNICATION_ID == 30) {
			intent = new Intent(this, PMActivity.class);
			AppState.getInstance().draftprefill = true;
		} else {
			intent = new Intent(this, reply_activity.class);
		}

		
		if(getIntent().getStringExtra("FROM_VIEWPROFILE_PHOTO") != null){
			intent.putExtra("FROM_VIEWPROFILE_PHOTO", "FROM_VIEWPROFILE_PHOTO");
		}

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("MatriId", Shortlist_Id);
		intent.putExtra("Member_Name", Member_Name);
		intent.putExtra("ACTIONPAGETYPE", ActionPageType);
		intent.putExtra("CommunicationId", COMMUNICATION_ID);
		intent.putExtra("CommunicationMsg", "");
		intent.putExtra("ComInfoId", COMINFOID);
		intent.putExtras(Config.getInstance().CompressImage(commimage));
		intent.putExtra("position", position);
		intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE));
		intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION);

		// Same confirmation as in callExpressSendMail, except that the type extra is always 30 and
		// only the flag that triggered the prompt is added to the intent. Without either flag the
		// screen starts with COMMUNICATION_ID as its request code.
		if ((blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) || (ignored_profile != null && ignored_profile.equalsIgnoreCase("Y"))) {
			
			intent.putExtra("type", 30);
			ReqType = 1134;

			if (blocked_profile != null && blocked_profile.equalsIgnoreCase("Y")) {
				intent.putExtra("blocked_profile", blocked_profile);
				showBlockIgnoreAlert(ReqType, intent, ShortlistDialogActivity.this, getString(R.string.unblk_mem_confrm) + Member_Name + "(" + Shortlist_Id + ") " + getResources().getString(R.string.unblk_mem_confrm_lang), "&BLK=1", Shortlist_Id);
			} else if (ignored_profile.equalsIgnoreCase("Y")) {
				intent.putExtra("IGNORED_PROFILE", ignored_profile);
				showBlockIgnoreAlert(ReqType, intent, ShortlistDialogActivity.this, getString(R.string.rem_mem_confrm) + Member_Name + "(" + Shortlist_Id + ") " + getResources().getString(R.string.frm_ign_lst), "&IGN=1", Shortlist_Id);
			}
		} else {
			startActivityForResult(intent, COMMUNICATION_ID);
		}

	}

	/** Calls and handles Shortlist Delete Function.
	 * 
	 */
	private void shortilist_delete(){
		// Without a network nothing is shown or sent. Otherwise every action button is hidden and
		// the removal request goes out 500 ms later with code 1021.
		if(Config.getInstance().isNetworkAvailable()) {
			vp_shortlist_progressBar.setVisibility(View.VISIBLE);     

			comm_paid_det_lay.setVisibility(View.GONE);
			btn_upgrade.setVisibility(View.GONE);

			shortlist_undo.setVisibility(View.GONE);
			comm_left_action_close.setVisibility(View.GONE);

			message = getString(R.string.reming)+" "+Member_Name+" "+ getString(R.string.frm_shtlst);
			txt_shortlist_msg.setText(Constants.fromAppHtml(message));
			txt_shortlist_msg.setVisibility(View.VISIBLE);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					// Removing from Shortlist API
					Constants.SHORTLIST_PROFILE_ID = Shortlist_Id;
					// 1021 serves both as the request code and as the marker that onReceiveResult
					// checks to reset the member's BLOCKED flag. The id reaches the request side
					// through Constants.SHORTLIST_PROFILE_ID, set just above, and the parameter
					// builder receives an empty array.
					unblock_type = 1021;
					final Call<ApiResponse4> call = RetroApiCall.deleteshortlist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiParamBuilder().build("ShortListDelete", new String[0])));
					ApiClient.getInstance().enqueueCall(call,mListener,unblock_type);
					ApiClient.pendingCalls.add(call);

				}
			}, 500);
		}
	}

	/** Calls and Handles Shortlist Profile Function.
	 * 
	 */
	private void shortlisted() {
		// Without a network nothing happens. Otherwise the add request is queued with code 1032,
		// 500 ms after the progress message is shown.
		if(Config.getInstance().isNetworkAvailable()) {
			vp_shortlist_progressBar.setVisibility(View.VISIBLE);
			message = getString(R.string.adding)+" "+Member_Name+" "+ getString(R.string.to_shtlst);
			txt_shortlist_msg.setText(Constants.fromAppHtml(message));
			txt_shortlist_msg.setVisibility(View.VISIBLE);

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					final Call<ApiResponse4> call;

					// Launches carrying DAILY6_YETTOVIEW pass "DAILY6_CALL" to the parameter
					// builder; all others pass an empty string.
					if(getIntent().getStringExtra("DAILY6_YETTOVIEW") != null){
						call = RetroApiCall.shortlist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiParamBuilder().build("ShortlistProfile", new String[]{"DAILY6_CALL"})));
					} else{
						call = RetroApiCall.shortlist(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiParamBuilder().build("ShortlistProfile", new String[]{""})));
					}

					PreferenceStore.load();
					// ideal_shortlistcount is only moved from 0 to 1 here; any other stored value
					// is left unchanged.
					int ideal_shortlist_count = (Integer) PreferenceStore.getValue(0, "ideal_shortlistcount");

					if(ideal_shortlist_count == 0){
						PreferenceStore.load();
						PreferenceStore.putValue("ideal_shortlistcount", 1);
					}

					ApiClient.getInstance().enqueueCall(call,mListener,1032);
					ApiClient.pendingCalls.add(call);
				}
			}, 500);
		}

	}

	/**
	 * Shows a non-cancelable Yes/No prompt with the given message. No only dismisses it. Yes hands
	 * the compose intent, the "&BLK=1" or "&IGN=1" suffix, the request code and the profile id to
	 * ShortlistDialogActivity$5. A failure in show() is logged instead of propagating.
	 */
	private void showBlockIgnoreAlert(final int ReqType, final Intent intent, final Activity activity, String message,final String block_ignore, final String Shortlist_Profile_Id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle);
		builder.setMessage(message).setCancelable(false)
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {	
				dialog.cancel();
			}});
		builder.setPositiveButton("Yes",
				new ShortlistDialogActivity$5(this, intent, block_ignore, ReqType, Shortlist_Profile_Id));

		Dialog alert = builder.create();

		try {
			alert.show();
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
	}

	@Override
	public void onDestroy() {

		// ApiClient.cancelAll() runs on every destroy, including after a normal close once a
		// response has been handled.
		ApiClient.cancelAll();
		super.onDestroy();
	}

	@Override
	public void onReceiveError(int request, String error) {

		// Every transport error, whatever the request, shows the string named "error116" and
		// closes. finish() only schedules the close, so the view updates after it still run.
		vp_shortlist_progressBar.setVisibility(View.GONE);

		Config.getInstance().showToast(this,getResources().getIdentifier("error" + 116, "string", getPackageName()));
		finish();

		shortlist_undo.setVisibility(View.GONE);
		ShortlistMain.setVisibility(View.GONE);

	}

	@Override
	public void onReceiveResult(int request, Response response, String json) {

		// After an unblock sent from onCreate, every response is handled as 1134, whatever code it
		// was queued with.
		if (ignore_check_flag) {
			request = 1134;
		}

		ShortlistMain.setVisibility(View.GONE);
		try {

			vp_shortlist_progressBar = (LinearLayout) findViewById(R.id.comm_progressBar);
			txt_shortlist_msg.setVisibility(View.GONE);

			if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null) {
				vp_shortlist_layout.setVisibility(View.GONE);
			} else {
				vp_shortlist_layout.setVisibility(View.GONE);
			}

			// A null response hides the progress and closes with whatever returntype is already
			// set.
			if (response != null) {
				ApiResponse4 commonResponse = (ApiResponse4) ApiClient.parseResponse(response, ApiResponse4.class);

				vp_shortlist_progressBar.setVisibility(View.GONE);

				// Success needs RESPONSECODE 1 and ERRCODE 0. A 1 with another ERRCODE, or any
				// code other than 1 or 2, matches neither branch: the progress is hidden, the
				// dialog stays open, and a touch outside closes it.
				if (commonResponse.RESPONSECODE == 1 && commonResponse.ERRCODE == 0) {

						returnIntent.setAction("Success");

						switch (request) {

						// Removal succeeded. returnIntent gets the list position and, where one is
						// found, the removed profile's id: from unified_matriId_list for
						// inbox-pending launches, from Shortlist_Id when ActionPageType is 1030,
						// or else from a non-empty Basiclist.
						case 1021:
							returnIntent.putExtra("SHORTLISTDELETEFOR", getIntent().getIntExtra("position", 0));

							if(frominboxpending){
								returnIntent.putExtra("SHORTLISTDELETEFOR_ID",AppState.getInstance().unified_matriId_list.get(getIntent().getIntExtra("position", 0)).getPROFILE().getMATRIID());
							}else if(ActionPageType == 1030){
								returnIntent.putExtra("SHORTLISTDELETEFOR_ID", Shortlist_Id);
							}else if(AppState.getInstance().Basiclist.size() > 0){
								returnIntent.putExtra("SHORTLISTDELETEFOR_ID",AppState.getInstance().Basiclist.get(getIntent().getIntExtra("position", 0)).MATRIID);
							}

							offer_layout.setVisibility(View.GONE);

							// unblock_type is 1021 whenever shortilist_delete sent the request, so
							// the entry's BLOCKED flag is also reset to "N". The list updates are
							// skipped when the launch carried no position extra, which reads as
							// -1.
							if(unblock_type == 1021) {
								if (frominboxpending) {
									if (getIntent().getIntExtra("position", -1) != -1) {
										AppState.getInstance().unified_matriId_list.get(getIntent().getIntExtra("position", 0)).getPROFILE().setBLOCKED("N");
									}
								} else if (AppState.getInstance().Basiclist.size() > 0 && getIntent().getIntExtra("position", -1) != -1) {
									AppState.getInstance().Basiclist.get(getIntent().getIntExtra("position", 0)).BLOCKED = "N";
								}
							}

							if (getIntent().getIntExtra("position", -1) != -1) {
								if(frominboxpending)
									AppState.getInstance().unified_matriId_list.get(getIntent().getIntExtra("position", 0)).setPROFILESHORTLISTED("N");
								else if(AppState.getInstance().Basiclist.size() > 0 )
									AppState.getInstance().Basiclist.get(getIntent().getIntExtra("position", 0)).PROFILESHORTLISTED = "N";
							}

							ShortlistMain.setVisibility(View.GONE);
							ShortlistDialogActivity.de_shortlist = true;
							Config.getInstance().showToast(this, Constants.fromAppHtml("<Font color='#ffffff'>" + Member_Name + "</Font> "+getString(R.string.short_remove)));

							returntype = 1021;

							// Label choice: with Viewprofile_Status 1, enlarged-photo actions are
							// reported as ViewprofilePPSec/EnlargePhoto or
							// ViewProfile/EnlargePhoto, and others by EVENT_ACTION. Otherwise the
							// label is the current search screen plus /EnlargePhoto, the
							// pre-action plus "/ViewProfile" for VSP, MAV or EISuggestion, or
							// EVENT_ACTION. Example: status 0, action "ViewProfile" and pre-action
							// "MAV" give "MAV/ViewProfile".
							if (AppState.getInstance().Viewprofile_Status == 1) {
								if(GAVariables.EVENT_ACTION.contains("EnlargePhoto")){
									if(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")){
										AnalyticsManager.sendEvent("Shortlist","ViewprofilePPSec/EnlargePhoto","UnShortlisted");
									}else{
										AnalyticsManager.sendEvent("Shortlist", "ViewProfile/EnlargePhoto", "UnShortlisted");
									}
								}else {
									AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_ACTION, "UnShortlisted");
								}
							} else {
								if(GAVariables.EVENT_ACTION.contains("EnlargePhoto")){
									AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen+"/EnlargePhoto", "UnShortlisted");
								} else if(GAVariables.EVENT_PRE_ACTION.equals("VSP")){
									AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_PRE_ACTION+"/ViewProfile", "UnShortlisted");
								}else if(GAVariables.EVENT_PRE_ACTION.equals("MAV") || GAVariables.EVENT_PRE_ACTION.equals("EISuggestion")){
									AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_PRE_ACTION+"/ViewProfile", "UnShortlisted");
								}else {
									AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_ACTION, "UnShortlisted");
								}
							}

							break;

						case 1032:

							// Regular shortlist: the list entry at position is marked shortlisted
							// unless the launch came from the inbox photo viewer or carried no
							// position. BLOCKED is also reset to "N" when unblock_type is 1032.
							if(getIntent().getStringExtra("DAILY6_YETTOVIEW") == null){
								ShortlistMain.setVisibility(View.GONE);
								if(unblock_type == 1032){
									if (getIntent().getStringExtra("inbox_photoviewer") == null) {
										if (getIntent().getIntExtra("position", -1) != -1) {
											if (frominboxpending) {
												AppState.getInstance().unified_matriId_list.get(getIntent().getIntExtra("position", 0)).getPROFILE().setBLOCKED("N");
											} else {
												AppState.getInstance().Basiclist.get(getIntent().getIntExtra("position", 0)).BLOCKED = "N";
											}
										}
									}
								}
								if (getIntent().getStringExtra("inbox_photoviewer") == null) {
									if (getIntent().getIntExtra("position", -1) != -1)
										if(frominboxpending){
											AppState.getInstance().unified_matriId_list.get(getIntent().getIntExtra("position", 0)).setPROFILESHORTLISTED("Y");
										} else {
											AppState.getInstance().Basiclist.get(getIntent().getIntExtra("position", 0)).PROFILESHORTLISTED = "Y";
										}
								}

							}else{
								
								// Daily shortlist: the next entry is unlocked by setting its
								// ACTION to "Y" unless position is the last index, and this entry
								// is marked shortlisted. Example: with six entries, position 2
								// unlocks entry 3 and position 5 unlocks nothing. finish() does
								// not leave the case, so the promo and analytics code below still
								// runs.
								comm_paid_det_lay.setVisibility(View.GONE);
								vp_shortlist_layout.setVisibility(View.GONE);
								offer_layout.setVisibility(View.GONE);
								shortlist_undo.setVisibility(View.GONE);
								comm_left_action_close.setVisibility(View.GONE);

								if (position >= 0 && position != (AppState.getInstance().daily6_list.size()) - 1)
									AppState.getInstance().daily6_list.get(position + 1).ACTION = "Y";

								if (position >= 0)
									AppState.getInstance().daily6_list.get(position).PROFILESHORTLISTED = "Y";

								Config.getInstance().showToast(ShortlistDialogActivity.this, Member_Name+" is shortlisted");
								returntype = 1032;
								finish();

							}

							// OPEN_EI_PROMO starts as "FALSE" and becomes "TRUE" only on the
							// SHORTLISTTOEI branches below.
							returntype = 1032;
							returnIntent.putExtra("OPEN_EI_PROMO", "FALSE");

							// Set when the EI promo is opened instead of the shortlist toast
							boolean openEiPromo = false;

							// Promo choice: a search-by-ID shortlist by a member of type "F"
							// triggers the IDEI_SHORT prompt. Other member types open the EI promo
							// when SHORTLISTTOEI is set, and the remaining "F" cases use the
							// SHORT4 counter.
							if (Constants.search_by_ID && AppState.getInstance().getMemberType().equals("F")) {
								Constants.checkContextualEnable(this,"IDEI_SHORT",Member_Name,commimage,"",null);
							} else if (!AppState.getInstance().getMemberType().equals("F")) {
								fromShortlisttoei = getIntent().getBooleanExtra("SHORTLISTTOEI",false);
								if (fromShortlisttoei) {
									returnIntent.putExtra("OPEN_EI_PROMO", "TRUE");
									openEiPromo = true;
								}
							} else {
								PreferenceStore.load();
								// A positive multiple of 4 shows the SHORT4 prompt; otherwise
								// SHORTLISTTOEI raises the stored count by one and opens the
								// promo. The photo checks below use the count read before that
								// increase. Example: count 1 with SHORTLISTTOEI stores 2 and saves
								// MEMBER_PHOTO under the SHORT4_OLDIMAGE1_ key; count 4 shows the
								// prompt and, in this method, the count stays 4.
								int count = (Integer) PreferenceStore.getValue(0, "SHORT4");
								fromShortlisttoei = getIntent().getBooleanExtra("SHORTLISTTOEI",false);

								if(count>0 && (count %4 == 0)){
									Constants.checkContextualEnable(this,"SHORT4",Member_Name,commimage,"",null);
								}else if (fromShortlisttoei) {
									PreferenceStore.load();
									PreferenceStore.putValue("SHORT4", count + 1);
									returnIntent.putExtra("OPEN_EI_PROMO", "TRUE");
									openEiPromo = true;
								}
								if(count > 0 && (count %4 == 1)){
									PreferenceStore.load();
									PreferenceStore.putValue("SHORT4_OLDIMAGE1_" + AppState.getInstance().getMemberMatriID(),getIntent().getStringExtra("MEMBER_PHOTO"));

								}
								if(count > 0 && (count %4 == 2)){
									PreferenceStore.load();
									PreferenceStore.putValue("SHORT4_OLDIMAGE2_" + AppState.getInstance().getMemberMatriID(),getIntent().getStringExtra("MEMBER_PHOTO"));
								}
								if(count > 0 && (count %4 == 3)){
									PreferenceStore.load();
									PreferenceStore.putValue("SHORT4_OLDIMAGE_" + AppState.getInstance().getMemberMatriID(),getIntent().getStringExtra("MEMBER_PHOTO"));
								}
							}
							// The shortlist toast is skipped when the EI promo is going to open.
							if(!openEiPromo){
								Config.getInstance().showToast(this, Html.fromHtml(getString(R.string.you_have_shortlisted) + " " + "<Font color='#ffffff'>" + Member_Name + "</Font>" ));
							}

							// Both member-type branches pick the label the same way. A push-opened
							// new-matches visit on tab 1 with message type 5 reports
							// "NewMatchesNot-" plus the push action, with "/" and EVENT_ACTION
							// appended when that action is ViewProfile in any letter case. Other
							// visits follow the rules used for removal.
							if(AppState.getInstance().getMemberType().equals("F")){
								if(HomeScreen.tab_selected==1 && (HomeScreen.fromPushNotification && HomeScreen.msgType==5)){
									if(GAVariables.EVENT_ACTION.equalsIgnoreCase("ViewProfile")){
										AnalyticsManager.sendEvent("Shortlist", "NewMatchesNot-"+GAVariables.EVENT_ACTION_PUSH_NOTI+"/" +GAVariables.EVENT_ACTION, "Shortlisted");
									}else{
										AnalyticsManager.sendEvent("Shortlist", "NewMatchesNot-"+GAVariables.EVENT_ACTION_PUSH_NOTI, "Shortlisted");
									}
								}else{
									if (AppState.getInstance().Viewprofile_Status == 1) {
										if(GAVariables.EVENT_ACTION.contains("EnlargePhoto")){
											if(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")){
												AnalyticsManager.sendEvent("Shortlist", "ViewprofilePPSec/EnlargePhoto", "Shortlisted");
											}else{
												AnalyticsManager.sendEvent("Shortlist", "ViewProfile/EnlargePhoto", "Shortlisted");
											}
										}else{
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_ACTION, "Shortlisted");
										}
									} else {
										if(GAVariables.EVENT_ACTION.contains("EnlargePhoto")){
											AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen + "/EnlargePhoto", "Shortlisted");
										} else if(GAVariables.EVENT_PRE_ACTION.equals("VSP")){
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_PRE_ACTION+"/ViewProfile", "Shortlisted");
										}else if(GAVariables.EVENT_PRE_ACTION.equals("MAV") || GAVariables.EVENT_PRE_ACTION.equals("EISuggestion")){
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_PRE_ACTION+"/ViewProfile", "Shortlisted");
										} else {
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_ACTION, "Shortlisted");
										}
									}
								}
							}else{
								if(HomeScreen.tab_selected==1 && (HomeScreen.fromPushNotification && HomeScreen.msgType==5)){
									if(GAVariables.EVENT_ACTION.equalsIgnoreCase("ViewProfile")){
										AnalyticsManager.sendEvent("Shortlist", "NewMatchesNot-"+GAVariables.EVENT_ACTION_PUSH_NOTI+"/" +GAVariables.EVENT_ACTION, "Shortlisted");
									}else{
										AnalyticsManager.sendEvent("Shortlist", "NewMatchesNot-"+GAVariables.EVENT_ACTION_PUSH_NOTI, "Shortlisted");
									}
								}else{
									if (AppState.getInstance().Viewprofile_Status == 1) {
										if(GAVariables.EVENT_ACTION.contains("EnlargePhoto")){
											if(GAVariables.EVENT_PRE_ACTION.equals("ViewprofilePPSec")){
												AnalyticsManager.sendEvent("Shortlist", "ViewprofilePPSec/EnlargePhoto", "Shortlisted");
											}else{
												AnalyticsManager.sendEvent("Shortlist", "ViewProfile/EnlargePhoto", "Shortlisted");
											}
										}else{
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_ACTION, "Shortlisted");
										}
									} else {
										if(GAVariables.EVENT_ACTION.contains("EnlargePhoto")){
											AnalyticsManager.sendEvent("Shortlist", SearchResultFragment.currentScreen + "/EnlargePhoto", "Shortlisted");
										} else if(GAVariables.EVENT_PRE_ACTION.equals("VSP")){
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_PRE_ACTION+"/ViewProfile", "Shortlisted");
										}else if(GAVariables.EVENT_PRE_ACTION.equals("MAV") || GAVariables.EVENT_PRE_ACTION.equals("EISuggestion")){
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_PRE_ACTION+"/ViewProfile", "Shortlisted");
										} else {
											AnalyticsManager.sendEvent("Shortlist", GAVariables.EVENT_ACTION, "Shortlisted");
										}
									}
								}
							}
							break;

						// Unblock confirmed: the caller is told the action came from the shortlist
						// screen, and the dialog closes with the current returntype.
						case 1134:

							returnIntent.putExtra("IGNORE_FROM", "shortlisted");

							finish();

							break;

						// Skip succeeded: the next daily recommendation is unlocked as in the
						// shortlist case, this entry is marked NO_ACTION, and 1148 goes back to
						// the caller.
						case 1148:
							vp_shortlist_layout.setVisibility(View.GONE);
							returntype = 1148;
							if (position >= 0 && position != (AppState.getInstance().daily6_list.size()) - 1)
								AppState.getInstance().daily6_list.get(position + 1).ACTION = "Y";

							AppState.getInstance().daily6_list.get(position).NO_ACTION = "Y";
							Config.getInstance().showToast(ShortlistDialogActivity.this,Member_Name+ " removed from recommendation");
							AnalyticsManager.sendEvent("EI", "DailyRecommendations", "Skip");
							finish();
							break;

						case 1320:
							// The viewed-profile skip returns the same 1148 result code as a daily
							// skip.
							vp_shortlist_layout.setVisibility(View.GONE);
							returntype = 1148;
							finish();
							break;
						}

						// Clicking the close action runs onClick's close branch even though the
						// view is hidden. Every success, including codes this switch does not
						// list, therefore ends in finishDialog.
						comm_left_action_close.performClick();

				} else if (commonResponse.RESPONSECODE == 2) {
							// Code 2 is reported to analytics with its ERRCODE. A MEMBERSTATUS of
							// 3 is saved, and if the bounced-email check then returns true,
							// handling stops there.
							AnalyticsManager.sendErrorCode(commonResponse.ERRCODE, Constants.str_ExURL, TAG);
							if (commonResponse.MEMBERSTATUS == 3) {
								Config.getInstance().updateMemberStatusInShared(commonResponse.MEMBERSTATUS, this);
								if (Config.getInstance().bouncedEmailCheck(this)){
									return;
								}
							}

							shortlist_undo.setVisibility(View.GONE);
							comm_msg_det = (TextView) findViewById(R.id.comm_msg_det);
							comm_outer_layout.setVisibility(View.GONE);

							// For daily and viewed-profile launches, the remaining dialog parts
							// are hidden as well.
							if (getIntent().getStringExtra("DAILY6_YETTOVIEW") != null || getIntent().getStringExtra("VIEWED_PROFILE") != null) {

								comm_paid_det_lay.setVisibility(View.GONE);
								comm_left_action_close.setVisibility(View.GONE);
								btn_upgrade.setVisibility(View.GONE);
								vp_shortlist_layout.setVisibility(View.GONE);
								commimage.setVisibility(View.GONE);
								offer_layout.setVisibility(View.GONE);
								comm_msg_det.setPadding(10, 20, 20, 10);

							}

							ShortlistMain.setVisibility(View.GONE);

							// The server's MESSAGE is preferred. Otherwise the string resource
							// named "error" plus ERRCODE is shown, for example "error5" for
							// ERRCODE 5.
							if (commonResponse.MESSAGE != null && !commonResponse.MESSAGE.isEmpty()) {
								Config.getInstance().showToast(this, commonResponse.MESSAGE);

							} else {
								Config.getInstance().showToast(this, getResources().getIdentifier("error" + commonResponse.ERRCODE, "string", getPackageName()));
							}

							finish();
				}

			} else {
				vp_shortlist_progressBar.setVisibility(View.GONE);
				finish();
			}

			// Turns back on closing by a touch outside, which onCreate turned off while the
			// request was pending.
			this.setFinishOnTouchOutside(true);

		} catch (Exception e) {

			// Any exception while handling, such as a failed parse or a position outside the
			// shared lists, is reported with the request code, shown as error116 and logged, and
			// the dialog closes.
			vp_shortlist_progressBar.setVisibility(View.GONE);
			finish();
			Config.getInstance().reportNetworkProblem(this, String.valueOf(request));
			shortlist_undo.setVisibility(View.GONE);
			ShortlistMain.setVisibility(View.GONE);

			Config.getInstance().showToast(this,getResources().getIdentifier("error" + 116, "string", getPackageName()));

			this.setFinishOnTouchOutside(true);
			exe_track.TrackLog(e);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Except for daily skips, the dialog closes when the list it acts on is gone: a null
		// Basiclist on page type 0, or an empty unified_matriId on other page types, which also
		// resets the page type to 0. A null unified_matriId does not close it.
		if (getIntent().getStringExtra("DAILY6_NO") == null) {
			if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE == 0) {
				if (AppState.getInstance().Basiclist == null) {
					finish();
				}
			} else {
				if(AppState.getInstance().unified_matriId != null && AppState.getInstance().unified_matriId.size() == 0)
				{
					AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE = 0;
					finish();
				}
			}
		}
		AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());

	}

	@Override
	public void onStart() {
		super.onStart();
		// Reads the application state again if Apps is still unset, as happens when onCreate
		// returned early at the bounced-email check.
		if (Apps == null) {
			Apps = (BmAppstate) this.getApplicationContext();
		}
	}

}
