/*
 * Decides which profile-completion prompt to show, if any, and fills in its texts and button. The
 * choice depends on the "UPDATEFORFIELD" extra ("FAMILY" or "HOBBIES"), other intent extras and
 * counters kept in PreferenceStore. The chosen prompt is stored in the static
 * Constants.show_parent_pcs or Constants.show_self_pcs, and that prompt's own counter is raised by
 * one. When neither value gets set, the activity finishes inside onCreate; otherwise a
 * "PopupOpened" analytics event is sent. The submit button then sends a "Clicked" event with the
 * same action and closes the screen.
 */
package com.seldenor;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import storage.PreferenceStore;

public class PCScontextualpromo extends AppCompatActivity implements View.OnClickListener{
    private TextView PCSContent,PCSContent2;
    private TextView submit;
    /**
     * Analytics action label used for both the opened and the clicked event; neither identity
     * branch assigns it, so it stays empty for the identity prompt.
     */
    private String GA_ACTION = "";
    /**
     * Holds the "IDENTITY" extra; the identity prompt is only eligible when this equals "0", so
     * the empty default keeps it out when the extra is absent.
     */
    private String mBadgeVerify = "";

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submit){
            // These static flags outlive the activity, and nothing in this class resets clicked or
            // clickedFromPhoto.
            Constants.clicked = true;
            Constants.clickedFromPhoto = true;
            AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION,"Clicked");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or Android throws, so it comes
        // first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcscontextualpromo);
        PCSContent = (TextView) findViewById(R.id.PCSContent);
        PCSContent2 = (TextView) findViewById(R.id.PCSContent2);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        String mName = getIntent().getStringExtra("Member_Name");
        // Both selections are cleared on every create, so a value left over from an earlier popup
        // cannot stop the final check from finishing this one.
        Constants.show_parent_pcs = "";
        Constants.show_self_pcs = "";
        if (getIntent().getStringExtra("IDENTITY")!=null){
            mBadgeVerify = getIntent().getStringExtra("IDENTITY");
        }
        if (getIntent().getStringExtra("UPDATEFORFIELD") != null && getIntent().getStringExtra("UPDATEFORFIELD").equalsIgnoreCase("FAMILY")) {
            String parentKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_PARENT");
            // parCnt is read here but never written in this class; its remainder modulo 3 sets the
            // order in which the family, horo and identity prompts are tried.
            int parCnt = (int) PreferenceStore.getValue(0, parentKey);

            String mFamilyDetKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_FAMILY");
            int family_cnt = (int) PreferenceStore.getValue(0, mFamilyDetKey);

            String mHoroKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_HORO");
            int mHoroCnt = (int) PreferenceStore.getValue(0, mHoroKey);

            String mIdentityKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_IDENTITY");
            int mIdentityCnt = (int) PreferenceStore.getValue(0, mIdentityKey);
            // Priority rotates with parCnt % 3: 0 tries family, horo, identity; 2 tries horo,
            // identity, family; 1 tries identity, family, horo, except parCnt == 1, which tries
            // family first. A prompt is skipped once its counter reaches 3. Example: parCnt = 5
            // gives 5 % 3 = 2, so with HOROVAL = 1 but mHoroCnt = 3, horo is skipped, and IDENTITY
            // "0" with mIdentityCnt = 1 picks identity.
            if(((parCnt == 1) || (parCnt%3 == 0)) && (getIntent().getIntExtra("FAMILYVAL",0) == 1) &&  family_cnt < 3){
                Constants.show_parent_pcs = "family";
            } else if((parCnt%3 == 0) && (getIntent().getIntExtra("HOROVAL",0) == 1) && (mHoroCnt < 3)){
                Constants.show_parent_pcs = "horo";
            } else if((parCnt%3 == 0) && (mBadgeVerify.equalsIgnoreCase("0")) && (mIdentityCnt < 3)){
                Constants.show_parent_pcs = "identity";
            } else if((parCnt%3 == 2) && (getIntent().getIntExtra("HOROVAL",0) == 1) && (mHoroCnt < 3)){
                Constants.show_parent_pcs = "horo";
            } else if((parCnt%3 == 2) && (mBadgeVerify.equalsIgnoreCase("0")) && (mIdentityCnt < 3)){
                Constants.show_parent_pcs = "identity";
            } else if((parCnt%3 == 2) && (getIntent().getIntExtra("FAMILYVAL",0) == 1) && (family_cnt < 3)){
                Constants.show_parent_pcs = "family";
            } else if((parCnt%3 == 1) && (mBadgeVerify.equalsIgnoreCase("0")) && (mIdentityCnt < 3)){
                Constants.show_parent_pcs = "identity";
            } else if((parCnt%3 == 1) && (getIntent().getIntExtra("FAMILYVAL",0) == 1) && (family_cnt < 3)){
                Constants.show_parent_pcs = "family";
            } else if((parCnt%3 == 1) && (getIntent().getIntExtra("HOROVAL",0) == 1) && (mHoroCnt < 3)){
                Constants.show_parent_pcs = "horo";
            }
            // Each branch raises its own counter by one, so after the third showing the "< 3"
            // checks above exclude that prompt for good.
            if(Constants.show_parent_pcs.equalsIgnoreCase("family")){
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL2),mName));
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA1));
                GA_ACTION = "AddFamilyDetails";
                PreferenceStore.putValue(android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_FAMILY"), family_cnt + 1);
            } else if(Constants.show_parent_pcs.equalsIgnoreCase("horo")){
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL1));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL2),mName));
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA2));
                PreferenceStore.edit();
                PreferenceStore.putValue(android.support.v4.media.session.a.j(new StringBuilder(), "_EI_HORO"), mHoroCnt + 1);
                GA_ACTION = "AddHoro";
            } else if(Constants.show_parent_pcs.equalsIgnoreCase("identity")){
                PCSContent.setText(getString(R.string.dash_slot2_identity_title));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAIDENTITY2), mName));
                submit.setText(getString(R.string.verify_profile));
                PreferenceStore.edit();
                PreferenceStore.putValue(android.support.v4.media.session.a.j(new StringBuilder(), "_EI_IDENTITY"), mIdentityCnt + 1);
            }
        } else if (getIntent().getStringExtra("UPDATEFORFIELD") != null && getIntent().getStringExtra("UPDATEFORFIELD").equalsIgnoreCase("HOBBIES")) {
            // Only the top padding is large (_35sdp); the sides get _5sdp and the bottom gets 0.
            PCSContent.setPadding((int)getResources().getDimension(R.dimen._5sdp),(int)getResources().getDimension(R.dimen._35sdp),(int)getResources().getDimension(R.dimen._5sdp),0);
            PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL3),mName));
            PreferenceStore.edit();
            String mSelfKey = android.support.v4.media.session.a.j(new StringBuilder(), "_EI_SELF");
            // mSelfCnt is read but not written in this class; its remainder modulo 4 picks the
            // order in which the four self prompts are tried.
            int mSelfCnt = (int) PreferenceStore.getValue(0, mSelfKey);
            PreferenceStore.edit();
            // A missing HOBBIESINTEREST defaults to "N", which makes the hobbies prompt eligible;
            // a missing Photo_available defaults to "0", so only an explicit "N" makes the photo
            // prompt eligible.
            String mHobbies_interest = (String) PreferenceStore.getValue("N","HOBBIESINTEREST");
            PreferenceStore.apply();
            String mPhotoKey = (String) PreferenceStore.getValue("0","Photo_available");
            // Only a LIFESTYLE extra of exactly 1 makes the lifestyle prompt eligible; it defaults
            // to 0.
            int mLifeCnt = getIntent().getIntExtra("LIFESTYLE",0);
            PreferenceStore.edit();
            String mLifeKey = android.support.v4.media.session.a.j(new StringBuilder(), "_EI_LIFE");
            int mLifeThroughCnt = (int) PreferenceStore.getValue(0, mLifeKey);
            String mHobbieKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_HOBBIES");
            int mHobbieCnt = (int) PreferenceStore.getValue(0, mHobbieKey);
            String mPhotoCntKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_PHOTO");
            int mPhotoCnt = (int) PreferenceStore.getValue(0, mPhotoCntKey);
            String mIdentityKey = android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_IDENTITY");
            int mIdentityCnt = (int) PreferenceStore.getValue(0, mIdentityKey);
            // Priority rotates with mSelfCnt % 4: 0 tries lifestyle, hobbies, photo, identity; 1
            // tries hobbies, photo, identity, lifestyle; 2 tries photo, identity, lifestyle,
            // hobbies; 3 tries identity, lifestyle, hobbies, photo. mSelfCnt == 2 exactly puts
            // lifestyle first. Example: mSelfCnt = 6 gives 6 % 4 = 2 but is not 2, so photo comes
            // first.
            if ((mSelfCnt == 2 || mSelfCnt % 4 == 0) && (mLifeCnt == 1) && mLifeThroughCnt < 3) {
                Constants.show_self_pcs = "lifestyle";
            } else if(mSelfCnt%4 == 0 && mHobbies_interest.equalsIgnoreCase("N") && (mHobbieCnt < 3)){
                Constants.show_self_pcs = "hobbies";
            } else if (mSelfCnt%4 == 0 && (mPhotoKey.equalsIgnoreCase("N") && mPhotoCnt < 3)){
                Constants.show_self_pcs = "photo";
            } else if (mSelfCnt%4 == 0 && (mBadgeVerify.equals("0") && mIdentityCnt < 3)) {
                Constants.show_self_pcs = "identity";
            } else if ((mSelfCnt%4 == 1) && mHobbies_interest.equalsIgnoreCase("N") && (mHobbieCnt < 3)) {
                Constants.show_self_pcs = "hobbies";
            } else if((mSelfCnt%4 == 1) && (mPhotoKey.equalsIgnoreCase("N") && mPhotoCnt < 3)) {
                Constants.show_self_pcs = "photo";
            } else if((mSelfCnt%4 == 1) && (mBadgeVerify.equals("0") && mIdentityCnt < 3)) {
                Constants.show_self_pcs = "identity";
            } else if ((mSelfCnt%4 == 1) && (mLifeCnt == 1) && mLifeThroughCnt < 3){
                Constants.show_self_pcs = "lifestyle";
            } else if ((mSelfCnt%4 == 2) && (mPhotoKey.equalsIgnoreCase("N") && mPhotoCnt < 3)){
                Constants.show_self_pcs = "photo";
            } else if ((mSelfCnt%4 == 2) && (mBadgeVerify.equals("0") && mIdentityCnt < 3)) {
                Constants.show_self_pcs = "identity";
            } else if((mSelfCnt%4 == 2) && (mLifeCnt == 1) && mLifeThroughCnt < 3){
                Constants.show_self_pcs = "lifestyle";
            } else if ((mSelfCnt%4 == 2) && mHobbies_interest.equalsIgnoreCase("N") && (mHobbieCnt < 3)){
                Constants.show_self_pcs = "hobbies";
            } else if ((mSelfCnt %4 == 3) && (mBadgeVerify.equals("0") && mIdentityCnt < 3)) {
                Constants.show_self_pcs = "identity";
            } else if ((mSelfCnt %4 == 3) && (mLifeCnt == 1) && mLifeThroughCnt < 3){
                Constants.show_self_pcs = "lifestyle";
            } else if ((mSelfCnt%4 == 3) && mHobbies_interest.equalsIgnoreCase("N") && (mHobbieCnt < 3)) {
                Constants.show_self_pcs = "hobbies";
            } else if ((mSelfCnt%4 == 3) && (mPhotoKey.equalsIgnoreCase("N")) && (mPhotoCnt < 3)) {
                Constants.show_self_pcs = "photo";
            }
            // These are separate ifs, not else-ifs, but show_self_pcs holds a single value, so at
            // most one of them runs.
            if (Constants.show_self_pcs.equalsIgnoreCase("lifestyle")) {
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA3));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE));
                GA_ACTION = "AddLifestyle";
                PreferenceStore.putValue(android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_LIFE"), mLifeThroughCnt + 1);
            }
            if (Constants.show_self_pcs.equalsIgnoreCase("hobbies")) {
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA4));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE2));
                GA_ACTION = "AddHobbiesInt";
                PreferenceStore.putValue(android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_HOBBIES"), mHobbieCnt + 1);
            }
            if (Constants.show_self_pcs.equalsIgnoreCase("photo")) {
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA5));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE3));
                GA_ACTION = "AddPhoto";
                PreferenceStore.putValue(android.support.v4.media.session.a.j(Util.CommonHelper.createBuilder(), "_EI_PHOTO"), mPhotoCnt + 1);
            }
            if(Constants.show_self_pcs.equalsIgnoreCase("identity")){
                PCSContent.setText(getString(R.string.dash_slot2_identity_title));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAIDENTITY3), mName));
                submit.setText(getString(R.string.verify_profile));
                PreferenceStore.edit();
                PreferenceStore.putValue(android.support.v4.media.session.a.j(new StringBuilder(), "_EI_IDENTITY"), mIdentityCnt + 1);
            }
        }
        // Nothing was eligible, so the screen closes inside onCreate without sending an analytics
        // event.
        if(Constants.show_parent_pcs.isEmpty() && Constants.show_self_pcs.isEmpty()){
            finish();
        }
        else {
            AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION,"PopupOpened");
            Constants.show_popup = true;
            // MatriId is copied only when it is non-empty, so a missing or blank extra leaves the
            // existing EISENT_ID unchanged.
            if(getIntent().getStringExtra("MatriId") != null && !getIntent().getStringExtra("MatriId").isEmpty()){
                Constants.EISENT_ID = getIntent().getStringExtra("MatriId");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
