/*
 * Handles a referral broadcast: it decodes the "referrer" extra, saves it to PreferenceStore in an
 * escaped form, forwards the same intent to CampaignTrackingReceiver and sends analytics events.
 * Referrers containing "Memdet" skip all of those steps. As a ResponseListener, the class also
 * handles the result of request 1341 and saves login details when that response reports success.
 */
package com.seldenor;

import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import parser.UserCredentialsResponse;

import retrofit2.Response;

import storage.PreferenceStore;

public class CustomReceiver extends BroadcastReceiver implements ResponseListener {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			PreferenceStore.getInstance();
			if (PreferenceStore.getValue("", "CampaignTypeCustom")!=null){
				PreferenceStore.getInstance();
				PreferenceStore.getValue("", "CampaignTypeCustom");
			}

			// A null referrer makes the contains call throw, and the catch below absorbs the
			// exception.
			String referrer = intent.getStringExtra("referrer");
			if (intent.getStringExtra("referrer").contains("Memdet")){
				// Memdet referrers are only decoded; no campaign is recorded for them
				Config.getInstance().bmUrlDecode(intent.getStringExtra("referrer")).split("Memdet=");
			}else{
				// Escaping turns "a=1&b=2" into "a$$1~~b$$2"; the same string is stored under both
				// the CampaignTypeCustom and RegCampaignTypeCustom keys.
				String campaign = Config.getInstance().bmUrlDecode(referrer).replace("=","$$").replace("&","~~");
				if (campaign != null && !campaign.equals("")){
					PreferenceStore.getInstance();
					PreferenceStore.putValue("CampaignTypeCustom", campaign);
					PreferenceStore.getInstance();
					PreferenceStore.putValue("RegCampaignTypeCustom", campaign);
				}

				new CampaignTrackingReceiver().onReceive(context, intent);
				AnalyticsManager.sendEvent("Campaign",intent.getAction()+"referrer::"+intent.getStringExtra("referrer"),"Click");
				AnalyticsManager.sendCampaign("referrer::"+intent.getStringExtra("referrer"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	@Override
	public void onReceiveResult(int requestId,Response response, String className) {
		// Only request 1341 is handled. Success requires RESPONSECODE 1 and ERRCODE 0, after which
		// USERID and the decrypted PASSWORD are assigned and passed to
		// Constants.saveEncryptedLoginDetails; parse failures are printed and ignored.
		if (requestId== 1341){
			if(response!=null) {
				try {
					UserCredentialsResponse vp = (UserCredentialsResponse) ApiClient.getInstance().parseResponse(response, UserCredentialsResponse.class);
					if (vp.RESPONSECODE == 1 && vp.ERRCODE == 0) {
						com.google.common.base.e.N = vp.USERID;
						com.google.common.base.e.O = Config.getInstance().getDecryptedPhoneDetails(vp.PASSWORD);
						Constants.saveEncryptedLoginDetails(com.google.common.base.e.N, com.google.common.base.e.O);

					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onReceiveError(int requestId, String error) {

	}
}
