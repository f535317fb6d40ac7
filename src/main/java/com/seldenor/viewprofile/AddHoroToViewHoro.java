/*
 * Horoscope gate screen opened from a profile view, which picks one of three panels from the
 * HOROSCOPERESULT extra: 1 shows the no-horoscope panel, 2 the not-yet-viewed panel and 3 the
 * already-viewed panel. The add button opens profile editing for a result. The upgrade and pay
 * buttons open UpgradeMain and close this screen. View Horoscope enqueues a view-count update,
 * then returns result 1394 carrying the horoscope extras. Both network callbacks are empty, so the
 * update's outcome never reaches the screen.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ApiClient;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.q1;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.upgrade.UpgradeMain;

import parser.ApiResponse4;
import storage.PreferenceStore;
import webservice.ApiParamBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class AddHoroToViewHoro extends BaseExtendActivity implements ResponseListener, View.OnClickListener
{

	/**
	 * For results 1 to 3 exactly one container is made visible; any other value, including the
	 * default 0, leaves the layout's own visibility untouched.
	 */
	private LinearLayout without_horoscope_container,with_horo_not_yet_viewed,with_horo_already_viewed;
	private TextView without_horoscope_content,add_horo_btn,upgrade_now_btn_without_horo,
			HoroRestrictContent,view_horoscope_btn,upgrade_now_btn_not_yet_viewed,already_viewed_content,pay_now_btn
			,mem_name,mem_id;
	/**
	 * HTML text shown only in the result-2 panel; it stays null when the extra is absent.
	 */
	private String HOROSCOPERESTRICTCONTENT;

	private String MatriId;
	private String Member_Name;
	private ImageView horo_comm_image;
	private Bitmap bmp;
	private String member_gender;
	private String gender;
	private int HOROSCOPERESULT;
	/**
	 * Decimal string of the stored integer, sent as the only parameter of request 1395.
	 */
	private String horo_available;
	/**
	 * A value of 0 means no type, and it is then left out of the returned intent.
	 */
	private int HOROSCOPETYPE = 0;
	/**
	 * Null unless the extra is present; it is forwarded to the caller only when non-null.
	 */
	private String HOROSCOPEURL;
	private final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);
	/**
	 * Receives the callbacks of the enqueued count-update call.
	 */
	private final ResponseListener mListener = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addhoro_to_viewhoro);
		without_horoscope_container = (LinearLayout) findViewById(R.id.without_horoscope_container);
		with_horo_not_yet_viewed = (LinearLayout) findViewById(R.id.with_horo_not_yet_viewed);
		with_horo_already_viewed = (LinearLayout) findViewById(R.id.with_horo_already_viewed);

		without_horoscope_content = (TextView) findViewById(R.id.without_horoscope_content);
		add_horo_btn = (TextView) findViewById(R.id.add_horo_btn);
		upgrade_now_btn_without_horo = (TextView) findViewById(R.id.upgrade_now_btn_without_horo);

		HoroRestrictContent = (TextView) findViewById(R.id.HoroRestrictContent);
		view_horoscope_btn = (TextView) findViewById(R.id.view_horoscope_btn);
		upgrade_now_btn_not_yet_viewed = (TextView) findViewById(R.id.upgrade_now_btn_not_yet_viewed);

		already_viewed_content = (TextView) findViewById(R.id.already_viewed_content);
        pay_now_btn = (TextView) findViewById(R.id.pay_now_btn);

        horo_comm_image = (ImageView) findViewById(R.id.horo_comm_image);
        mem_name=(TextView)findViewById(R.id.txt_view_name);
        mem_id=(TextView)findViewById(R.id.txt_view_id);
		add_horo_btn.setOnClickListener(this);
		upgrade_now_btn_without_horo.setOnClickListener(this);
		view_horoscope_btn.setOnClickListener(this);
		upgrade_now_btn_not_yet_viewed.setOnClickListener(this);
		pay_now_btn.setOnClickListener(this);
		MatriId = getIntent().getStringExtra("MatriId");
		Member_Name = getIntent().getStringExtra("Member_Name");
		member_gender=getIntent().getStringExtra("viewprofilegender");
		// The stored value is cast to Integer and turned into its decimal string, so 1 becomes
		// "1".
		horo_available = String.valueOf(((Integer)q1.lookupStorage(0,"Horoscope_available")).intValue());
		HOROSCOPERESULT = getIntent().getIntExtra("HOROSCOPERESULT", 0);
		HOROSCOPETYPE = getIntent().getIntExtra("HOROSCOPETYPE", 0);
		if(getIntent().getStringExtra("HOROSCOPEURL")!=null)
		{
			HOROSCOPEURL = getIntent().getStringExtra("HOROSCOPEURL");
		}
		if(getIntent().getStringExtra("HOROSCOPERESTRICTCONTENT")!=null)
		{
			HOROSCOPERESTRICTCONTENT = getIntent().getStringExtra("HOROSCOPERESTRICTCONTENT");
		}
		// The bitmap is optional; a missing entry gives null, and the avatar fallback below is
		// used instead.
		bmp = (Bitmap) getIntent().getExtras().getParcelable("imagebitmap");

		if(HOROSCOPERESULT == 1){
			without_horoscope_container.setVisibility(View.VISIBLE);
			with_horo_not_yet_viewed.setVisibility(View.GONE);
			with_horo_already_viewed.setVisibility(View.GONE);
		}else if(HOROSCOPERESULT == 2){
			with_horo_not_yet_viewed.setVisibility(View.VISIBLE);
			// The text is parsed as app HTML and set only when it is non-empty; otherwise the
			// layout's default text remains.
			if(HOROSCOPERESTRICTCONTENT!=null && !HOROSCOPERESTRICTCONTENT.equalsIgnoreCase("")){
				HoroRestrictContent.setText(Constants.fromAppHtml(HOROSCOPERESTRICTCONTENT));
			}
			without_horoscope_container.setVisibility(View.GONE);
			with_horo_already_viewed.setVisibility(View.GONE);
		}else if(HOROSCOPERESULT == 3){
			with_horo_already_viewed.setVisibility(View.VISIBLE);
			with_horo_not_yet_viewed.setVisibility(View.GONE);
			without_horoscope_container.setVisibility(View.GONE);
			// PreferenceStore is initialised before the ViewHoroLimit flag is written as 1. The
			// same key is written again when View Horoscope is tapped.
			PreferenceStore.init();
			PreferenceStore.putValue(android.support.v4.media.session.a.j(new StringBuilder(), "ViewHoroLimit"),1);
		}
		if(bmp != null){
			horo_comm_image.setImageBitmap(bmp);
		}else{
			// The placeholder is the opposite-gender avatar: when the "M" check passes the female
			// drawable is used, otherwise the male one.
			if(q1.isMemberGender("M")){
				horo_comm_image.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.add_photo_f_75x75_avatar));
			}else{
				horo_comm_image.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this,R.drawable.add_photo_m_75x75_avatar));
			}
		}

       // The extra must be non-null here. The comparison ignores case, so "m" also yields "her",
       // and any other value yields "his"; the pronoun fills the format argument of both texts
       // below.
       if(member_gender.equalsIgnoreCase("M")){
		   gender=getResources().getString(R.string.her);
	   }
		else
	   {
		   gender=getResources().getString(R.string.his);
	   }
		mem_name.setText(Member_Name);
		mem_id.setText("(" + MatriId + ")");
		without_horoscope_content.setText(String.format(getResources().getString(R.string.horo_without_content),gender));
		already_viewed_content.setText(String.format(getResources().getString(R.string.horo_already_viewed_content),gender));

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.add_horo_btn:
				Intent intent = new Intent(AddHoroToViewHoro.this, ActivityEditProfile.class);
				intent.putExtra("HOROSTATUS", "YES");
				// Request code 1142 is not checked on return; onActivityResult looks only at the
				// result code.
				startActivityForResult(intent, 1142);
				overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
				AnalyticsManager.sendEvent("View Horoscope", "Viewprofile", "Add Horoscope");
				break;
			case R.id.upgrade_now_btn_without_horo:
			case R.id.upgrade_now_btn_not_yet_viewed:
            case R.id.pay_now_btn:
				// All three buttons share one path and differ only in the analytics label. No
				// result is set before finish, so the caller receives the default cancelled
				// result.
				if(v.getId() == R.id.upgrade_now_btn_not_yet_viewed || v.getId() == R.id.upgrade_now_btn_without_horo){
					AnalyticsManager.sendEvent("View Horoscope", "Viewprofile", "Upgrade Now");
				}else{
					AnalyticsManager.sendEvent("View Horoscope", "Viewprofile", "Pay Now");
				}
				Intent UpgradeIntent ;
				UpgradeIntent= new Intent(getApplicationContext(), UpgradeMain.class);
				startActivity(UpgradeIntent);
				overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
				finish();
				break;
			case R.id.view_horoscope_btn:
				AnalyticsManager.sendEvent("View Horoscope","Viewprofile", "View Horoscope");
				// The count update is sent only when the network is available, but the result
				// intent is returned either way.
				if(Config.getInstance().isNetworkAvailable()) {
					StringBuilder path = new StringBuilder();
					android.support.v4.media.session.a.r(path, '~');
					// Task id 1395 selects both the parameter layout and the listener tag;
					// horo_available is its only value.
					Call<ApiResponse4> c = RetroApiCall.apphoroviewcountupdate(path.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiParamBuilder().buildParams(1395, new String[]{horo_available})));
					ApiClient.getInstance().enqueue(c, mListener, 1395);
				}
				Intent returnIntent = new Intent();
				returnIntent.putExtra("HOROSCOPERESULT_CALLBACK", HOROSCOPERESULT);
				if (HOROSCOPEURL != null) {
					returnIntent.putExtra("HOROSCOPEURL_CALLBACK", HOROSCOPEURL);
				}
				if (HOROSCOPETYPE != 0) {
					returnIntent.putExtra("HOROSCOPETYPE_CALLBACK", HOROSCOPETYPE);
				}
				// The ViewHoroLimit flag is written without a preceding init call here, unlike the
				// result-3 branch.
				PreferenceStore.putValue(android.support.v4.media.session.a.j(new StringBuilder(), "ViewHoroLimit"), 1);
				// The caller reads the _CALLBACK extras from result 1394; the URL and type are
				// included only when they were supplied.
				setResult(1394, returnIntent);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnIntent)
	{
		super.onActivityResult(requestCode, resultCode, returnIntent);
		// Any return from profile editing closes this screen; only result code 1142 is relayed to
		// the caller as 1399.
		if (resultCode == 1142) {
			setResult(1399);
		}
		finish();
	}

	/**
	 * Errors from request 1395 are dropped.
	 */
	@Override
	public void onReceiveError(int taskId, String errorResult) {

	}

	/**
	 * Successful responses to request 1395 are ignored, since the screen has usually finished by
	 * then.
	 */
	@Override
	public void onReceiveResult(int taskId, Response result, String message) {

	}
}
