/*
 * Runs the phone-number verification screen: it shows the member's number and lets the user type a
 * six-digit PIN, ask for a new PIN, verify by a missed call, dial the helpline, or open
 * EditMobileNum to change the number. Each server action is queued through ApiClient with this
 * activity as listener and a request code (1009 PIN check, 1249 PIN resend, 1150 missed-call
 * check, 1118 logout), and onReceiveResult dispatches on that code. onCreate must run first,
 * because it creates the handler and fills member_phone_number, membercc, getPass and the static
 * Helpline_number that the click and result paths read. An error or country code of 69 switches
 * the layout to an invalid-number support view. A successful check sets result 1304 and hands
 * control to SplashScreenActivity, and the logout reply wipes the stored session before restarting
 * it.
 */
package com.seldenor.editprof;

import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;

import Util.DialogUtil;
import Util.SharedHelpers;

import ImageZoom.easing.EasingConstants;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.X;
import androidx.cardview.widget.CardView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.seldenor.search.SortRefineDataStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import parser.OutputResponse;
import parser.ErrorMessageResponse;
import parser.ApiResponse4;

import request_type.RequestState;

import retrofit2.Call;
import retrofit2.Response;

import storage.PreferenceStore;

import webservice.ApiParamBuilder;

public class UpdateNumberConfirm extends BaseActivity implements ResponseListener,View.OnClickListener{
    public static final String TAG = LogBuilder.makeLogTag("UpdateNumberConfirm");
    /**
     * Both cards are made visible together whenever code 69 switches the screen to the
     * invalid-number view.
     */
    private CardView invalid_mobilenum,invalid_mobilenum_support;
    private BmAppstate appstate;
	/**
	 * Static, so it is shared by every instance of this screen; onCreate overwrites it each time,
	 * from Constants.CCNUM or a fixed fallback, and the dial buttons and the invalid-number text
	 * read it.
	 */
	private static String Helpline_number = "";
	/**
	 * Number being verified: set from the phonedet extra, replaced in onResume by a validated
	 * number from EditMobileNum, and copied to AppState.MOBILENO after a successful PIN check.
	 */
	private String member_phone_number;
	/**
	 * Numeric country code parsed from passcountrycode; it stays 0 when the extras are missing or
	 * parsing fails.
	 */
	private int membercc;
	private LinearLayout matriid_top, verify_phn_call_validate_layout;
	private RelativeLayout relative_top;
	private TextView veryfy_frm_txt_mobno, set_matri_id, veri_brieftext;
	private ImageView registration_frm_btn_edit_mobile;
		/**
		 * Set when the user accepts the missed-call dialog and dials; onResume clears it and then
		 * asks the server whether the missed call verified the number.
		 */
		private boolean missed_call_verify = false;
	/**
	 * Created in onCreate on the UI thread, so every posted request runs there; it is null until
	 * onCreate has run.
	 */
	private Handler handler;
	private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
	/**
	 * Country code handed to EditMobileNum: the trimmed extra when it is all digits, otherwise
	 * "0", or "69" when FraurdmobNumber says so.
	 */
	private String getPass 		= "";
	/**
	 * From the PhoneNonVerified extra; when true, onCreate requests a PIN at once and the resend
	 * button keeps the values onCreate assigned.
	 */
	private boolean phoneNonVerified = false;

	/**
	 * Becomes 1304 only after a successful PIN check; onDestroy applies it again as the activity
	 * result.
	 */
	private int returntype = 0;

	/**
	 * This activity as ResponseListener, so every queued call reports back to onReceiveResult or
	 * onReceiveError here.
	 */
	private final ResponseListener mListener = this;
	/**
	 * Retrofit service built once per activity instance when fields are initialised; all four
	 * requests go through it.
	 */
	private final BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
		/**
		 * Fetched lazily in CheckAllVales the first time a logout reply arrives.
		 */
		private SortRefineDataStore sortRefineDataStore;

		
	/**
	 * Only the toolbar home button is handled. The logout request is posted to the handler, so
	 * finish() runs before the request is built; its reply (1118) still reaches this activity
	 * through mListener and triggers CheckAllVales. With no network nothing is sent and the screen
	 * simply closes.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
                    handler.post(new Runnable() {
				@Override
				public void run() {
					if (Config.getInstance().isNetworkAvailable()) {
						StringBuilder builder = new StringBuilder();
						// Every request's first argument is built the same way: the "~" prefix
						// from appendPrefix followed by the app version code.
						BinaryImageJsonAdapter.appendPrefix(builder, "~");
						Call<ApiResponse4> logoutCall = RetroApiCall.getLogoutAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build("LogOut", new String[0])));
						ApiClient.getInstance().enqueueCall(logoutCall, mListener, 1118);

					}
                                    }
			});
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	
	/**
	 * Dispatches on the clicked view's id. Three buttons share one dialing path; the others open
	 * EditMobileNum, validate and send the PIN, request a new PIN, or offer missed-call
	 * verification.
	 */
	@Override
	public void onClick(View v) 
	{
			switch(v.getId()){
			
			case R.id.verify_call_now:
			case R.id.veryfy_frm_call_mobno:
			case R.id.callnow_support:
			    // ACTION_DIAL only opens the dialer with Helpline_number filled in; the user still
			    // places the call, so no call permission is involved.
			    Intent calIntent = new Intent(Intent.ACTION_DIAL);
			    calIntent.setData(Uri.parse("tel:"+ Helpline_number));
			    startActivity(calIntent);
			    break;
						case R.id.registration_frm_btn_edit_mobile:
				try{
					Intent intent = new Intent(this,EditMobileNum.class);
					try
					{	
						// The confirm number held by SplashScreenActivity's companion is
						// encrypted, then URL-encoded into the mobileno extra; if UTF-8 encoding
						// fails the extra is left out, but the screen still opens with the country
						// code.
						String encPhnNumber = Config.getInstance().encryptmymobilenumber(SplashScreenActivity.Companion.getConfirm_mobile(), "");
						intent.putExtra("mobileno", URLEncoder.encode(encPhnNumber, "UTF-8"));
					}
					catch (UnsupportedEncodingException e) {
						exe_track.TrackLog(e);
						e.printStackTrace();
					}
					intent.putExtra("countrycode", getPass);
					// The changed number does not come back through this request code; onResume
					// reads it from EditMobileNum's static fields instead.
					startActivityForResult(intent, 999);
				}catch(Exception exe){
					exe_track.TrackLog(exe);
				}
			    break;
			case R.id.registration_frm_btn_id_verify:
			    Config.getInstance().hideSoftKeyboard(this);
			    EditText verifyEt = (EditText) findViewById(R.id.registration_frm_et_id_verifypin);
			    String verifypin = X.i(verifyEt);
			    // Empty input and any length other than six are rejected with a toast before
			    // anything is sent, e.g. "12345" gets the six-digit message; after those checks
			    // only the length-six branch can run.
			    if(verifypin.length()==0)
			    {
			        Toast.makeText(getApplicationContext(), 	Constants.fromAppHtml(getResources().getString(R.string.enter_pin_no)), Toast.LENGTH_SHORT).show();
			        return;
			    }
			    else if(verifypin.length()!=6)
			    {
			        Toast.makeText(getApplicationContext(), Constants.fromAppHtml(getResources().getString(R.string.enter_six_digit_pin)), Toast.LENGTH_SHORT).show();
			        return;
			    }
			    else if(verifypin.length()==6)
			    {
			        // The matri id, or c.R when phoneNonVerified is set, plus the number and the
			        // parsed PIN are assigned to b's static fields; the request below reads b.P
			        // back as the PIN parameter.
			        com.google.firebase.b.N = AppState.getInstance().getMemberMatriID();
							if(phoneNonVerified)
							{
								com.google.firebase.b.N = androidx.camera.core.impl.utils.c.R;
							}
							com.google.firebase.b.O = member_phone_number;
			        com.google.firebase.b.P = Integer.parseInt(verifypin);

			        // run() is called directly, so the request is built and queued synchronously
			        // on the UI thread; the Runnable is never posted.
			        Runnable regTask = new Runnable() {
			            @Override
			            public void run() {
							// FromPage_SDU is sent with the PIN, defaulting to an empty string
							// when unset, and is reset to null once the call is queued.
							String fromPage 	= "";
							if (PreferenceStore.getInstance().getValue(null, "FromPage_SDU")!= null)
								fromPage        = (String) PreferenceStore.getInstance().getValue(null, "FromPage_SDU");
							StringBuilder builder = new StringBuilder();
							BinaryImageJsonAdapter.appendPrefix(builder, "~");
			                Call<ApiResponse4> verifyCall = RetroApiCall.getphoneverifyAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build("PhoneVerify", new String[]{fromPage, String.valueOf(com.google.firebase.b.P)})));
			                ApiClient.getInstance().enqueueCall(verifyCall, mListener, 1009);
							PreferenceStore.getInstance().putValue("FromPage_SDU", null);
			            }
			        };
			        regTask.run();
			    }
			    break;
			case R.id.resend_pin:
							// When phoneNonVerified is false, the matri id, number, country code,
							// encoded id and token are assigned before the resend; otherwise the
							// values set in onCreate are kept.
							if(!phoneNonVerified)
							{
								androidx.camera.core.impl.utils.c.R = AppState.getInstance().getMemberMatriID();
								androidx.camera.core.impl.utils.c.S = member_phone_number;
								androidx.camera.core.impl.utils.c.T = membercc;
								androidx.camera.core.impl.utils.c.U = ApiParamBuilder.encodeId(AppState.getInstance().getMemberMatriID());
								androidx.camera.core.impl.utils.c.V = AppState.getInstance().getMemberTokenID();
							}
							callresendpin();
				break;
			case R.id.verify_missed_call_now:
			    try{
			        // Builds a two-button alert: the positive button opens the dialer and sets
			        // missed_call_verify so onResume checks the result when the user returns; the
			        // negative button only cancels.
			        androidx.appcompat.app.d.a dialog = new androidx.appcompat.app.d.a(UpdateNumberConfirm.this, R.style.MyAlertDialogStyle);
			        String msg		= getResources().getString(R.string.registration_success_verify_msg);
			        dialog.a.f		= msg;
			        dialog.e(getResources().getString(R.string.contextual_callnow_btn), new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int which)
			            {
			                Intent callIntent = new Intent(Intent.ACTION_DIAL);
			                missed_call_verify = true;
			                callIntent.setData(Uri.parse("tel:" + "+910000000000"));
			                startActivity(callIntent);
			            }
			        });
			        dialog.c(getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int which) {
			                dialog.cancel();
			            }
			        });
			        final androidx.appcompat.app.d alertdialog = dialog.a();
			        alertdialog.setOnShowListener(new DialogInterface.OnShowListener() {
			            @Override
			            public void onShow(DialogInterface arg0) {
			                Button b = alertdialog.g(DialogInterface.BUTTON_POSITIVE);
			                b.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
			                Button c = alertdialog.g(DialogInterface.BUTTON_NEGATIVE);
			                c.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle));
			            }
			        });
			        alertdialog.show();
			        // This break sits inside the try; if building the dialog throws, the exception
			        // is logged and control falls through to the default case.
			        break;
			    }catch (Exception exe){
			        exe_track.TrackLog(exe);
			    }
			default:break;
			}
	}
  
	/**
	 * Wires every button to onClick, reads the launch extras, and chooses between the normal
	 * verification layout and the invalid-number view; it ends by requesting a PIN at once for a
	 * non-verified phone.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
				setContentView(R.layout.registration_verify);
	    LinearLayout toolBar = (LinearLayout)findViewById(R.id.verify_toolbar);
	    toolBar.setVisibility(View.VISIBLE);
	    setToolbarTitle(getResources().getString(R.string.reglabel_verify_num));
					// Looks up the platform's "up" view id at runtime and swaps its icon for
					// R.drawable.left; if the id or the view is missing, nothing changes.
					int id = Resources.getSystem().getIdentifier("up", "id", "android");
					if(id > 0) {
							ImageView up = (ImageView) findViewById(id);
							if(up != null) {
									up.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.left));
							}
					}
	    appstate = (BmAppstate)getApplicationContext();
	    invalid_mobilenum   = (CardView) findViewById(R.id.invalid_mobilenum);
	    invalid_mobilenum_support = (CardView) findViewById(R.id.invalid_mobilenum_support);
	    veri_brieftext 		= (TextView) findViewById(R.id.veri_brieftext);
	    TextView  verify_call_now 	= (TextView)findViewById(R.id.verify_call_now);
	    veryfy_frm_txt_mobno 		= (TextView)findViewById(R.id.veryfy_frm_txt_mobno);
	    set_matri_id		= (TextView)findViewById(R.id.set_matri_id);
			TextView  resend_pin = (TextView)findViewById(R.id.resend_pin);
		TextView  verify_missed_call_now = (TextView)findViewById(R.id.verify_missed_call_now);
		resend_pin.setOnClickListener(this);
		verify_missed_call_now.setOnClickListener(this);
	    verify_call_now.setOnClickListener(this);

			phoneNonVerified=this.getIntent().getBooleanExtra("PhoneNonVerified",false);
	    // Shows EasingConstants.mobileNumber first; the phonedet extra below replaces it, and
	    // onDestroy clears that static.
	    veryfy_frm_txt_mobno.setText(getResources().getString(R.string.regsmsmobile_new, EasingConstants.mobileNumber));
	    
	    matriid_top = (LinearLayout) findViewById(R.id.matriid_top);
	    verify_phn_call_validate_layout = (LinearLayout) findViewById(R.id.verify_phn_call_validate_layout);
	    LinearLayout mobile_verification = (LinearLayout) findViewById(R.id.mobile_verification);
	    relative_top				= (RelativeLayout) findViewById(R.id.relative_top);
	    LinearLayout matriid_head_section = (LinearLayout) findViewById(R.id.matriid_head_section);
	    matriid_head_section.setVisibility(View.GONE);
	    TextView  veryfy_frm_call_mobno = (TextView)findViewById(R.id.veryfy_frm_call_mobno);
	    veryfy_frm_call_mobno.setOnClickListener(this);

			TextView  id_verify_button = (TextView)findViewById(R.id.registration_frm_btn_id_verify);
	    TextView  call_btn_support = (TextView)findViewById(R.id.callnow_support);

			registration_frm_btn_edit_mobile = (ImageView)findViewById(R.id.registration_frm_btn_edit_mobile);
			registration_frm_btn_edit_mobile.setVisibility(View.VISIBLE);
			registration_frm_btn_edit_mobile.setOnClickListener(this);

	    call_btn_support.setOnClickListener(this);
	    id_verify_button.setOnClickListener(this);

	    handler            = new Handler();
	    // Both phonedet and passcountrycode must be present. A blank or non-numeric code becomes
	    // "0", e.g. " 91 " gives 91 and "+91" gives 0. The number and its text are set before
	    // parseInt, so a code too large for int leaves them set while membercc stays 0.
	    if (getIntent().getStringExtra("phonedet") != null && getIntent().getStringExtra("passcountrycode") != null) 
	    {	   
	    	try 
	    	{
	    		String countrycode = (getIntent().getStringExtra("passcountrycode").trim().equals("")) ? "0" : getIntent().getStringExtra("passcountrycode").trim();
	    		countrycode  = (!countrycode.matches("[0-9]+")) ? "0" : countrycode;
	    		member_phone_number  = getIntent().getStringExtra("phonedet");
	    		veryfy_frm_txt_mobno.setText(getResources().getString(R.string.regsmsmobile_new,  member_phone_number));
	    		membercc = Integer.parseInt(countrycode);

	    	}catch(Exception exe)
	    	{
					exe_track.TrackLog(exe);
	    	}		
			}
	    // An empty or null CCNUM falls back to a fixed helpline number.
	    if(Constants.CCNUM !=null && !Constants.CCNUM.equals(""))
	    	Helpline_number = Constants.CCNUM;
	    else
	    	Helpline_number = "08100000000";
	    
	    getPass        = "";
	    
	    
	    // getPass ends as the trimmed extra when it is all digits, otherwise "0"; a blank extra
	    // also fails the digit pattern.
	    if(getIntent().getStringExtra("passcountrycode") != null)
	    {
	        getPass    = (getIntent().getStringExtra("passcountrycode").trim().equals(""))? "0" : getIntent().getStringExtra("passcountrycode").trim();
	        getPass    = (!getIntent().getStringExtra("passcountrycode").trim().matches("[0-9]+"))? "0" : getIntent().getStringExtra("passcountrycode").trim();
	    }
	    
	    // A FraurdmobNumber of exactly "69" overrides the country code, so the check below shows
	    // the invalid-number view.
	    if(getIntent().getStringExtra("FraurdmobNumber") != null && getIntent().getStringExtra("FraurdmobNumber").equals("69"))
	    	getPass = getIntent().getStringExtra("FraurdmobNumber");
	    
	    // parseInt throws for a digit string beyond int range; the exception is caught and the
	    // normal layout stays.
	    try 
	    {
	    	// Code 69 switches the screen to the invalid-number support view
	    	if(Integer.parseInt(getPass) == 69)
	    	{
					invalid_mobilenum_support.setVisibility(View.VISIBLE);
					invalid_mobilenum.setVisibility(View.VISIBLE);
	    		matriid_head_section.setVisibility(View.GONE);
	    		verify_phn_call_validate_layout.setVisibility(View.GONE);
	    		mobile_verification.setVisibility(View.GONE);
	    		String browse = getResources().getString(R.string.verify_your_num_brief)+" "+Helpline_number;
	    		veri_brieftext.setText(browse);
	    		relative_top.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_divide_line_xtra));
	    		String getContent = getResources().getString(R.string.registration_frm_txt_sucesscontent2) + AppState.getInstance().getMemberMatriID();
	    		set_matri_id.setText(getContent);
	    		setToolbarTitle("VERIFICATION");
	    	}
	    }catch (Exception exe){ exe.printStackTrace(); }

			// A phone marked non-verified gets a PIN requested immediately, after the same values
			// the resend button assigns are set, here taken from getencId() and TOKENID.
			if (phoneNonVerified) {
				androidx.camera.core.impl.utils.c.R = AppState.getInstance().getMemberMatriID();
				androidx.camera.core.impl.utils.c.S = member_phone_number;
				androidx.camera.core.impl.utils.c.T = membercc;
				androidx.camera.core.impl.utils.c.U = AppState.getInstance().getencId();
				androidx.camera.core.impl.utils.c.V = AppState.getInstance().TOKENID;
				callresendpin();
			}
	}



	/**
	 * Clears the shared EasingConstants.mobileNumber and applies result 1304 again, which happens
	 * only when a PIN check succeeded.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EasingConstants.mobileNumber = "";
		if(returntype == 1304){
			setResult(returntype);
		}
	}
	/**
	 * Runs when the user returns from the dialer or EditMobileNum. The flag is cleared before
	 * posting, so the missed-call check (code 1150) is sent once per dial, 500 ms later.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (missed_call_verify){
			missed_call_verify =false;
				handler.postDelayed(new Runnable() {
            	@Override
            	public void run() {
								StringBuilder builder = new StringBuilder();
								BinaryImageJsonAdapter.appendPrefix(builder, "~");
								Call<OutputResponse> missedcallCall 	= RetroApiCall
										.getmissedcallverAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants
																				 .constructApiUrlMap(new ApiParamBuilder().build("MissedCallVerification", new String[0])));
								  ApiClient.getInstance().enqueueCall(missedcallCall, mListener, 1150);
            	}
				}, 500);
		}
		// A number from EditMobileNum is shown only once it is validated and longer than 3
		// characters, and kept as the number this screen verifies. Both static fields are then
		// reset so it is shown just once.
		if (!EditMobileNum.new_mobileno.equals("") && EditMobileNum.new_mobileno.length() > 3 && EditMobileNum.edit_mob_validation){
			veryfy_frm_txt_mobno.setText(getResources().getString(R.string.regsmsmobile_new,  EditMobileNum.new_mobileno));
			member_phone_number = EditMobileNum.new_mobileno;
			EditMobileNum.new_mobileno = "";
			EditMobileNum.edit_mob_validation = false;	
		}
	}
	/**
	 * Queues ResendPin 500 ms later on the handler, with reply code 1249; it takes no arguments,
	 * and both callers assign the c fields before calling it.
	 */
	private void callresendpin() {
					handler.postDelayed(new Runnable() {
            	@Override
            	public void run() {
											StringBuilder builder = new StringBuilder();
											BinaryImageJsonAdapter.appendPrefix(builder, "~");
											Call<ErrorMessageResponse> resendpinCall = RetroApiCall.getResendpinAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build("ResendPin", new String[0])));
											ApiClient.getInstance().enqueueCall(resendpinCall, mListener, 1249);
            	}
				}, 500);
	}

	/**
	 * Empty: a failed request shows no message and changes no state.
	 */
	@Override
	public void onReceiveError(final int reqType,String errorMsg)
	{

	}

	/**
	 * Dispatches on the request code given when the call was queued; a null response is ignored,
	 * and an IOException while parsing ends that case after printing the trace.
	 */
	@Override
	public void onReceiveResult(final int reqType,Response response,String Url)
	{
		if(response != null)
		{
			switch (reqType)
			{
				case 1009:
					ApiResponse4 phoneverifyobj = null;
					try {
						phoneverifyobj = (ApiResponse4) ApiClient.getInstance().parseResponse(response, ApiResponse4.class);
					} catch (IOException e) {
						e.printStackTrace();
						break;
					}

					// RESPONSECODE 1 with ERRCODE 0 is the only success. A pending
					// REG_VERIFY_INCOMPLETE of "1" is flipped to "0" and REG_VERIFY_ONBOARD is set
					// to "1".
					if(phoneverifyobj.RESPONSECODE == 1 && phoneverifyobj.ERRCODE == 0)
					{
												String incompleteStatus = (String)PreferenceStore.getInstance().getValue("0", "REG_VERIFY_INCOMPLETE");
						if(incompleteStatus != null && !incompleteStatus.equals("") && incompleteStatus.equals("1")){
													PreferenceStore.getInstance().putValue("REG_VERIFY_INCOMPLETE","0");
													PreferenceStore.getInstance().putValue("REG_VERIFY_ONBOARD", "1");
						}
						Toast.makeText(getApplicationContext(), getString(R.string.verification_success), Toast.LENGTH_SHORT).show();
						AppState.getInstance().MOBILENO = member_phone_number;
						// This code is only handed back as the activity result after a successful
						// PIN check.
						returntype = 1304;
						setResult(returntype);
					// A non-empty FMS_STATUS keeps the user on this screen with the status dialog;
					// otherwise the splash screen opens with From_PhoneUpdate and this screen
					// closes.
					if (!AppState.FMS_STATUS.isEmpty()) {
						DialogUtil.showFmsStatus();
					}else {
						Intent intent = new Intent(UpdateNumberConfirm.this, SplashScreenActivity.class);
													intent.putExtra("From_PhoneUpdate", true);
													startActivity(intent);
													finish();
											}
					}
					else if(phoneverifyobj.ERRCODE == 69)
					{
						// Same invalid-number view as onCreate builds, except matriid_top is
						// hidden instead of the head section, mobile_verification stays visible
						// and the toolbar title is not changed.
						invalid_mobilenum_support.setVisibility(View.VISIBLE);
						invalid_mobilenum.setVisibility(View.VISIBLE);
						matriid_top.setVisibility(View.GONE);
						verify_phn_call_validate_layout.setVisibility(View.GONE);
						String browse = getResources().getString(R.string.verify_your_num_brief)+" "+Helpline_number;
						veri_brieftext.setText(browse);
						relative_top.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_divide_line_xtra));
						String getContent = getResources().getString(R.string.registration_frm_txt_sucesscontent2) + AppState.getInstance().getMemberMatriID();
						set_matri_id.setText(getContent);
					}else if(phoneverifyobj.RESPONSECODE== 2 && phoneverifyobj.ERRCODE == 0)
					{
						// Every outcome other than success or ERRCODE 69 shows the same "Not
						// Verified" toast.
						Config.getInstance().showToast(getApplicationContext(),"Not Verified");
					}else if(phoneverifyobj.RESPONSECODE== 2)
					{
						Config.getInstance().showToast(getApplicationContext(),"Not Verified");
					}else
					{
						Config.getInstance().showToast(getApplicationContext(),"Not Verified");
					}
					break;
				case 1118:
					// Reply to the logout request; its body is not read, so any non-null response
					// clears the session.
					CheckAllVales();
				break;

				case 1150:
					OutputResponse verifyMissedCall = null;
					try {
						verifyMissedCall = (OutputResponse) ApiClient.getInstance().parseResponse(response, OutputResponse.class);
					} catch (IOException e) {
						e.printStackTrace();
						break;
					}

					// On success the screen always finishes, after either the FMS dialog, the
					// server's message, or a local success toast with the same registration flag
					// flip as a PIN success; any other code shows OUTPUTMESSAGE.
					if (verifyMissedCall.RESPONSECODE == 1 && verifyMissedCall.ERRCODE == 0){
						{
							if (!AppState.FMS_STATUS.isEmpty()) {
								DialogUtil.showFmsStatus();
							}else{
								if (verifyMissedCall.OUTPUTMESSAGE != null && !verifyMissedCall.OUTPUTMESSAGE.equals("")) {
									Config.getInstance().showToast(getApplicationContext(), verifyMissedCall.OUTPUTMESSAGE);
								}else {
									String incompleteStatus = (String) PreferenceStore.getInstance().getValue("0", "REG_VERIFY_INCOMPLETE");
									if (incompleteStatus != null && !incompleteStatus.equals("") && incompleteStatus.equals("1")) {
										PreferenceStore.getInstance().putValue("REG_VERIFY_INCOMPLETE", "0");
										PreferenceStore.getInstance().putValue("REG_VERIFY_ONBOARD", "1");
									}
									Config.getInstance().showToast(getApplicationContext(), "Mobilenumber Verified Successfully");
								}
							}
							this.finish();
						}
					}else {
						Config.getInstance().showToast(getApplicationContext(), verifyMissedCall.OUTPUTMESSAGE);
					}
				break;


				case 1249:
					ErrorMessageResponse responce1 = null;
					try {
						ApiClient.getInstance();
						responce1 = (ErrorMessageResponse) ApiClient.parseResponse(response, ErrorMessageResponse.class);
					} catch (IOException e) {
						e.printStackTrace();
						break;
					}
						// On success the FMS fields are copied only when FMSVERIFY is present;
						// otherwise the FMS_STATUS already held is what gets compared with
						// PROFILE_HOLD.
						if(responce1.RESPONSECODE == 1 && responce1.ERRCODE == 0)
						{
							if(responce1.FMSVERIFY != null)
							{
								AppState.FMS_STATUS = responce1.FMSVERIFY;
								AppState.VERIFY_IDENTITYBADGE_ATTEMPTS = responce1.VERIFY_IDENTITYBADGE_ATTEMPTS;
								AppState.VERIFY_SELFIE_ATTEMPTS = responce1.VERIFY_SELFIE_ATTEMPTS;
								AppState.CUSTOMERCARE_MOBILE = responce1.CUSTOMERCARE_MOBILE;
							}
								if (AppState.FMS_STATUS.equals("PROFILE_HOLD")){
									DialogUtil.showFmsStatus();
								}else {
									Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.reg_pin_verify_content));
								}
						}
						else
						{
								// Failure shows the server's ERRMSG, or a generic try-later string
								// when it is absent.
								if(responce1.ERRMSG != null) {
										Config.getInstance().showToast(getApplicationContext(), responce1.ERRMSG);
                } else {
										Config.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.try_ltr));
                }
						}
					break;

			}
		}
	}

	/**
	 * Wipes session state after logout: AppState values, sort/refine filters, saved messages,
	 * social-login fields, preferences and cached requests and responses, then sets the logout
	 * flag and calls callSplashScreen. If any step throws, the remaining steps are skipped, but
	 * callSplashScreen still runs and clears the preferences again.
	 */
	private void CheckAllVales() {
		try {
			
			
			if(appstate == null)
				appstate = (BmAppstate)getApplicationContext();
			
			if(appstate != null )
				AppState.getInstance().ClearAllValues();

			if(sortRefineDataStore == null)
				sortRefineDataStore = SortRefineDataStore.getInstance();

			if(sortRefineDataStore != null)
				sortRefineDataStore.resetSortRefineValue();
			
			AppState.getInstance().horo_status 	= "N";

			
			AppState.getInstance().setLastSaveSendMsg(null,1);
			AppState.getInstance().setLastSaveSendMsg(null,2);
			
			AppState.getInstance().BM_FBID = null;
			AppState.getInstance().BM_FBMID = null;
			AppState.getInstance().BM_FBACCESSTOKEN = null;
			AppState.getInstance().BM_Login_Type = 0;
	        
	        PreferenceStore.getEditorInstance().clearAll();
			RequestState.clearRequests();
			RequestState.clearResponses();
	           
	                    
	        PreferenceStore.getInstance().putValue("offervalue", null);
	        AppState.getInstance().CN = null;
	        AppState.getInstance().membershipname = "";
	        
	        PreferenceStore.getInstance().putValue("viewtype",Boolean.FALSE);
	        PreferenceStore.getInstance().putValue("ipcountryname",null);

	        PreferenceStore.getEditorInstance().clearAll();
					AppState.getInstance().logout=true;
			callSplashScreen();
		} catch (Exception e) {
			callSplashScreen();
			exe_track.TrackLog(e);
		}
	}

	/**
	 * Clears preferences, finishes this screen, sets the logout flag and starts
	 * SplashScreenActivity with homescreen=true; NEW_TASK allows starting from the application
	 * context, and CLEAR_TOP removes activities above an existing splash instance in the task.
	 */
	private void callSplashScreen() {
		PreferenceStore.getEditorInstance().clearAll();
		finish();
		AppState.getInstance().logout=true;
		Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
		intent.putExtra("homescreen",true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
