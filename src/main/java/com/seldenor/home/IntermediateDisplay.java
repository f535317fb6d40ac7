/*
 * Shows one of several promo or follow-up screens in a single activity, picked by an integer code
 * sent in the "intentfor" extra. navigateIntermediatePromo builds the intent, adds extras that
 * depend on the code, and picks the launch flag. onCreate reads the code into intentFor and then
 * either attaches the matching fragment to promocontainer or, for code 3, opens another activity.
 * The back, menu, resume and destroy callbacks branch on the same intentFor field to send
 * analytics events and write stored flags. Code 4 is the one code that gets no options menu and is
 * not finished from onDestroy.
 */
package com.seldenor.home;

import Util.CommonHelper;
import Util.Helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.X;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.search.SurveyTemplateFragment;

import storage.PreferenceStore;

public class IntermediateDisplay extends BaseActivity {
    private Toolbar toolbar;
    /**
     * Starts at 0 and is set once in onCreate. Every later callback compares it against the same
     * codes, so a new code needs matching branches in navigateIntermediatePromo, onCreate and the
     * callbacks.
     */
    private Integer intentFor = 0;
    public static void navigateIntermediatePromo(Integer content, Context context, String data, String matriId) {
        // The intent is built against the application context from BmAppstate but launched with
        // the caller's context. The NEW_TASK flag in the else branch is what lets a non-activity
        // context start it.
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), IntermediateDisplay.class);
        intent = intent.putExtra("intentfor", content);

        // Codes 3 and 5 carry the API result and member id, while 6 and 8 carry one string each
        // under their own keys. Other codes, 7 included, get only the code itself.
        if (content == 3 || content == 5) {
            intent = intent.putExtra("APIresult", data);
            intent = intent.putExtra("MatriId", matriId);
        } else if (content == 6)
            intent = intent.putExtra("FROMINTERMEDIATE", data);
        else if (content == 8)
            intent = intent.putExtra("FROMINTERMEDIATENEWMEMBER", data);

        if (content == 7) {
            // setFlags replaces any flags already set. Code 7 gets only REORDER_TO_FRONT, which
            // brings an existing instance forward; every other code gets only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else{
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // For the survey screen (code 9), leaving by back logs a "Skip" event, which pairs with
        // the "Survey Served" event sent in onCreate.
        if (intentFor == 9) {
            AnalyticsManager.sendEvent("InApp-Survey", "Intermediate", "Skip");
            finish();
        }
        if (intentFor == 10) {
            // remember that the mobile verification screen was closed
            PreferenceStore.init();
            // Only this flag is written; the other stored values (session, settings) stay.
            PreferenceStore.putInt("MOBILE_VERIFY_CLOSE", 1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_intermediate_promo);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        Intent intent = getIntent();
        // When the extra is missing the code is 0, which matches no case below, so the container
        // stays empty. Because 0 is not 4, the menu is still inflated.
        intentFor = intent.getIntExtra("intentfor", 0);
        // getIdentifier returns 0 when the platform has no "up" id, so the check avoids calling
        // findViewById(0). When the view exists in this window, its image is replaced with
        // R.drawable.left.
        int identifier = Resources.getSystem().getIdentifier("up", "id", "android");
        if (identifier > 0) {
            ImageView imageView = (ImageView) findViewById(identifier);
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left));
            }
        }
        switch (intentFor) {
            case 2:
                setToolbarTitle(getString(R.string.lp_addpto), new String[0]);
                // The double negation reads as registration_flag == 1. So o(false) is called on
                // the action bar when that holds or when frommobverifyskip is 1.
                if (!(AppState.getInstance().registration_flag != 1) || AppState.getInstance().frommobverifyskip == 1)
                    getSupportActionBar().o(false);
                AddMultiplePhotoFragment multipleNameFragment = AddMultiplePhotoFragment.newInstance("String1", "String2");
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.add(R.id.promocontainer, multipleNameFragment);
                beginTransaction.commit();
                break;
            case 3:
                // Case 3 attaches no fragment. It opens InterestAcceptPromo only for member type
                // "F" with a positive ACCEPTEDRECEIVER and a non-null ACCEPTMATRIID. It then
                // resets both values, so a later launch with code 3 does not open it again.
                if (Helpers.isMemberType("F") && AppState.getInstance().ACCEPTEDRECEIVER != 0
                        && AppState.getInstance().ACCEPTMATRIID != null && AppState.getInstance().ACCEPTEDRECEIVER > 0) {
                    Intent intent1 = new Intent(this, InterestAcceptPromo.class);
                    intent1.putExtra("MATRIID", AppState.getInstance().ACCEPTMATRIID);
                    startActivity(intent1);
                    AppState.getInstance().ACCEPTEDRECEIVER = 0;
                    AppState.getInstance().ACCEPTMATRIID = null;
                }
                break;
            case 5:
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                // Both arguments are read from the extras that navigateIntermediatePromo adds for
                // code 5.
                AcceptEIPromo acceptEIPromo = AcceptEIPromo.newInstance(intent.getStringExtra("APIresult"), intent.getStringExtra("MatriId"));
                FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
                beginTransaction2.add(R.id.promocontainer, acceptEIPromo);
                beginTransaction2.commit();
                break;
            case 6:
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                // The one "FROMINTERMEDIATE" string is passed as both fragment arguments.
                AddMultiplePhotoFragment multipleNameFragment2 = AddMultiplePhotoFragment.newInstance(intent.getStringExtra("FROMINTERMEDIATE"), intent.getStringExtra("FROMINTERMEDIATE"));
                FragmentTransaction beginTransaction3 = getSupportFragmentManager().beginTransaction();
                beginTransaction3.add(R.id.promocontainer, multipleNameFragment2);
                beginTransaction3.commit();
                break;
            case 7:
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                Diy_promo diy_promo = Diy_promo.newInstance(intent.getStringExtra("APIresult"), intent.getStringExtra("MatriId"));
                FragmentTransaction beginTransaction4 = getSupportFragmentManager().beginTransaction();
                // This is the only case that uses replace with addToBackStack. The first back
                // press pops Diy_promo from the container before the activity itself handles back.
                beginTransaction4.replace(R.id.promocontainer, diy_promo, null);
                beginTransaction4.addToBackStack(null);
                beginTransaction4.commit();
                break;
            case 8:
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                // The toolbar is shown with the add-photo title only when the extra equals
                // "FROMINTERMEDIATENEWMEMBERREG", ignoring case. A null or any other value hides
                // it.
                if (intent.getStringExtra("FROMINTERMEDIATENEWMEMBER") != null && intent.getStringExtra("FROMINTERMEDIATENEWMEMBER").equalsIgnoreCase("FROMINTERMEDIATENEWMEMBERREG")) {
                    toolbar.setVisibility(View.VISIBLE);
                    setToolbarTitle(getString(R.string.lp_addpto));
                } else {
                    toolbar.setVisibility(View.GONE);
                }
                AddMultiplePhotoFragment multipleNameFragment3 = AddMultiplePhotoFragment.newInstance(intent.getStringExtra("FROMINTERMEDIATENEWMEMBER")
                        , intent.getStringExtra("FROMINTERMEDIATENEWMEMBER"));
                FragmentTransaction beginTransaction5 = getSupportFragmentManager().beginTransaction();
                beginTransaction5.add(R.id.promocontainer, multipleNameFragment3);
                beginTransaction5.commit();
                break;
            case 9:
                AnalyticsManager.sendEvent("InApp-Survey", "Intermediate", "Survey Served");
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                SurveyTemplateFragment surveyTemplateFragment = SurveyTemplateFragment.newInstance();
                FragmentTransaction beginTransaction6 = getSupportFragmentManager().beginTransaction();
                beginTransaction6.add(R.id.promocontainer, surveyTemplateFragment);
                beginTransaction6.commit();
                break;
            case 10:
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                // The fragment is given this activity instance directly.
                MobileVerifyIntermediateFragment mobverfrag = MobileVerifyIntermediateFragment.newInstance(IntermediateDisplay.this);
                FragmentTransaction beginTransaction7 = getSupportFragmentManager().beginTransaction();
                beginTransaction7.add(R.id.promocontainer, mobverfrag);
                beginTransaction7.commit();
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Every code except 4 inflates the signup menu and renames its item to the Skip text. Code
        // 4 still returns true, but with an empty menu.
        if(intentFor != 4) {
            getMenuInflater().inflate(R.menu.signup, menu);
            menu.findItem(R.id.signup_me).setTitle(getResources().getString(R.string.Skip_txt));
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the survey screen ends: by back, by the Skip item or by the system. It
        // stores 1 under the key built from "survey_close_" through CommonHelper.keyPrefix and
        // X.k, and resets Take_survey_flag.
        if (intentFor == 9) {
            PreferenceStore.putInt(X.k(CommonHelper.keyPrefix("survey_close_")), 1);
            AppState.getInstance().Take_survey_flag = 0;
        }
        if (intentFor != 4) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Both the toolbar up arrow and the Skip item close the screen; the call still passes on
        // to super.
        if (menuItem.getItemId() == android.R.id.home || menuItem.getItemId() == R.id.signup_me) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the add-photo codes 2 and 8 report a screen view, and each uses its own screen
        // name.
        switch (intentFor) {
            case 2:
                AnalyticsManager.sendScreenViewFA(this, "RegAddphoto");
                break;
            case 8:
                AnalyticsManager.sendScreenViewFA(this, "AddphotoInter");
                break;
        }
    }
}
