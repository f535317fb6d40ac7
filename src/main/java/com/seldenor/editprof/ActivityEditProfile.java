/*
 * Hosts the profile edit screens: a main content frame holding one edit fragment, and a right-hand
 * drawer frame holding pick lists. onCreate reads the launch intent. When a HOROSTATUS extra is
 * present, it fetches birth details after a short delay and, in onReceiveResult, opens
 * AddHoroFragment with those details; otherwise it adds the fragment chosen by the "editpart"
 * extra. Pick lists opened in the drawer report back through the selection callbacks, which close
 * the drawer, flag AppState.EditFromChanged and hand the value to whichever fragment sits in the
 * content frame. That flag decides whether leaving by back or home asks for confirmation, and the
 * "editpart" extra also picks the save menu and the save action.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;
import RetrofitBase.BinaryImageJsonAdapter;
import Util.SharedHelpers;
import parser.DobDetails;
import webservice.ApiParamBuilder;
import storage.PreferenceStore;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.Push_notification;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.BmToast;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;
import com.seldenor.viewprofile.AddHoroFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the listener for both pick-list fragments and for network results, so the drawer
 * fragments and ApiClient all call back into this one activity.
 */
public class ActivityEditProfile extends BaseActivity implements SearchSelectList.SearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface, ResponseListener
{
    /**
     * Rebuilt by getCountryList on each successful birth-details response; the same list is handed
     * to the ListAdapter stored in AppState.
     */
    public    List<ArrayClass>countryArray;
    /**
     * Holds the horoscope fragment so onActivityResult can pass request 9999 on to it.
     */
    AddHoroFragment    horo_frag;
    /**
     * Country keys from the last country map, parsed to Integer; the TopCountry comparator reads
     * this field.
     */
    private ArrayList<Integer> tpArray;
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private DrawerLayout mDrawerLayout;
    /**
     * Both read from the intent in onCreate with a default of 0, then copied into fragment
     * argument bundles.
     */
    private int PCSCardPosition, Profile_Analyze_Horo_Position;
    private LinearLayout progressBar;
    /**
     * Service proxy built once per activity instance and reused for each birth-details call.
     */
    private final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);
    /**
     * The posted Runnables use this field as the listener, because a bare `this` inside an
     * anonymous Runnable would be the Runnable, not the activity.
     */
    private final ResponseListener mListener = this;
    /**
     * Stay null unless the matching TRUST_BADGE extras are present; they are put into fragment
     * bundles as they are, null included.
     */
    private String mSalarystaus, mBadgeStatsStr;
    /**
     * Copied from the "Profile_Analyzer" extra and passed on to AddHoroFragment.
     */
    private boolean Profile_Analyze = false;
    private static final String TAG = LogBuilder.makeLogTag("ActivityEditProfile");
    /**
     * Static, so shared by every instance and kept between screens; startCountAnimation uses them
     * to count how many updates in a row moved the count up (Right) or down (Left).
     */
    public static int LeftCounter = 0,RightCounter = 0;

    /**
     * Drawer panel for the pick lists; its width is set to the device width in onCreate.
     */
    private FrameLayout rightFrame;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before any findViewById below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editprofile_layout);
        // Slots 3 and 4 get the app-wide dimension value and the app name, sent with this screen's
        // analytics.
        AnalyticsManager.setCustomDimension( 3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension( 4, getString(R.string.app_name));
        // Created on the main thread, so the Runnables posted to it later also run on the main
        // thread.
        Handler h = new Handler();

        // Looks up the platform id named "up" at runtime. getIdentifier returns 0 when no such id
        // exists, and the image is then left alone.
        final int resId = Resources.getSystem().getIdentifier("up", "id", "android");
        if(resId>0)
        {
            ImageView upArrow =  (ImageView) findViewById(resId);
            if(upArrow != null)
            {
                upArrow.setImageDrawable(ContextCompat.getDrawable(ActivityEditProfile.this,R.drawable.left));
            }
        }

        mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);

        // These two positions are only passed on to the partner-preference fragments and to
        // AddHoroFragment; 0 is used when the extra is absent.
        PCSCardPosition = getIntent().getIntExtra("PCSCardPosition", 0);
        Profile_Analyze_Horo_Position = getIntent().getIntExtra("Profile_Analyze_Horo_Position", 0);
        Profile_Analyze = getIntent().getBooleanExtra("Profile_Analyzer", false);
        if(getIntent().getStringExtra("TRUST_BADGE_STATS")!=null)
        {
            mBadgeStatsStr = getIntent().getStringExtra("TRUST_BADGE_STATS");
        }

        if(getIntent().getStringExtra("TRUST_BADGE_SALARY_STATS")!=null)
        {
            mSalarystaus = getIntent().getStringExtra("TRUST_BADGE_SALARY_STATS");
        }

        // A non-zero notification id means the screen was opened from a push message;
        // Push_notification.get is called with that id.
        int PN_MSGID = getIntent().getIntExtra("notification_Id", 0);
        if (PN_MSGID != 0)
        {
            Push_notification pushNoti = new Push_notification(getApplicationContext(), null);
            pushNoti.get(PN_MSGID, getApplicationContext());
        }
        rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
        // The drawer panel is widened to the full device width as reported by Config.
        rightFrame.getLayoutParams().width = Config.getInstance().getDeviceWidth(this);
        // Shown in the horoscope branch below and hidden again at the start of onReceiveResult.
        progressBar = (LinearLayout) findViewById(R.id.ProgressBar);

        // The toggle only hides the soft keyboard when the drawer finishes closing or opening; it
        // is attached as a drawer listener, not used for an action bar icon.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                try {
                    Config.getInstance().hideKeyboard(mDrawerLayout);
                }
                catch (Exception e)
                {
                    exe_track.TrackLog(e);
                }

        }

        /**
         * Called when a drawer has settled in a completely open state.
         */
        @Override
        public void onDrawerOpened(View drawerView) {
            try
            {
                // The keyboard can only be hidden when some view has focus, because its window
                // token is needed; with no focused view nothing happens.
                InputMethodManager imm_status = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                if (imm_status != null && getCurrentFocus()!= null)
                    imm_status.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);

            }
            catch (Exception e)
            {
                exe_track.TrackLog(e);
            }

        }

        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Starts with the pick-list drawer shut until one of the load methods opens it.
        mDrawerLayout.closeDrawer(rightFrame);

        // The extra named "string" picks the horoscope mode: 5 edits an existing horoscope, any
        // other value adds one.
        int from_horo = getIntent().getIntExtra("string", 0);

        // Any non-null HOROSTATUS value, whatever its content, takes the horoscope path; the
        // content frame stays empty until the response arrives.
        if (getIntent().getStringExtra("HOROSTATUS") != null)
        {
            progressBar.setVisibility(View.VISIBLE);
            if (from_horo == 5)
            {
                setToolbarTitle(getResources().getString(R.string.edit_horoscope));
                // Runs 500 ms later on the main thread. The thread is dropped to background
                // priority only while the call is built and queued, and the old priority is put
                // back afterwards.
                h.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        final int prevPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        StringBuilder builder = new StringBuilder();
                        // The request path is the "~" prefix added by appendPrefix, followed by
                        // the app version code.
                        BinaryImageJsonAdapter.appendPrefix(builder, "~");
                        Call<DobDetails> call = RetroApiCall.genhoroscopedet(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build("EDIT_HOROSCOPE")));
                        // Request id 1255 sends the response to the full birth-details branch in
                        // onReceiveResult, which fills time and place as well as the date.
                        ApiClient.getInstance().enqueueCall(call, mListener, 1255);
                        android.os.Process.setThreadPriority(prevPriority);
                    }
                }, 500);
            }
            else
            {
                setToolbarTitle(getString(R.string.add_horo));
                h.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        final int prevPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        StringBuilder builder = new StringBuilder();
                        BinaryImageJsonAdapter.appendPrefix(builder, "~");
                        // Same request as the edit branch, but its parameters are built from
                        // "OWN_DOB" instead of "EDIT_HOROSCOPE".
                        Call<DobDetails> call = RetroApiCall.genhoroscopedet(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().build("OWN_DOB")));
                        // Request id 1137 sends the response to the branch in onReceiveResult that
                        // passes only the date fields.
                        ApiClient.getInstance().enqueueCall(call, mListener, 1137);
                        android.os.Process.setThreadPriority(prevPriority);
                    }
                }, 500);
            }
        }
        else
        {
            setToolbarTitle(getResources().getString(R.string.lp_edit_prof));
            // With no "editpart" extra the value is 0, which matches no case in LoadFragment, so
            // no fragment is added.
            int i = getIntent().getIntExtra("editpart", 0);
            // The temporary URL in AppState is cleared before each fresh edit session.
            AppState.getInstance().Member_PP_Temp_Url = "";
            LoadFragment(i);
        }
    }

    /**
     * Sets the meter image and number color from the new count getint, compared with the previous
     * count OwnProfileEdit.tempCnt and with OwnProfileEdit.searchCnt. It then animates the number
     * from tempCnt to getint over 600 ms and stores getint as the next tempCnt. Example: tempCnt
     * 150, searchCnt 120, getint 180 with RightCounter 0 gives meter_02 and a green number, and
     * RightCounter becomes 1; a following call with 200 then gives meter_01.
     */
    public static void startCountAnimation(final TextView TView, final int getint , ImageView meter, final Resources resources) {
        int replaceStr = 0;
        // Counts from 0 to 99 are settled by the first two branches alone, so the comparisons with
        // searchCnt below only apply to 100 and above, or to negative counts.
        if(getint >=0 && getint <= 20) {
            RightCounter = 0;
            meter.setImageDrawable(resources.getDrawable(R.drawable.meter_05));
        } else if (getint > 20 && getint < 100) {
            meter.setImageDrawable(resources.getDrawable(R.drawable.meter_04));
        }

        else if (getint > OwnProfileEdit.searchCnt && OwnProfileEdit.tempCnt != getint) {
            LeftCounter= 0;
            // A drop from the previous count resets the upward streak, so an upward move after a
            // drop starts again at meter_02.
            if(OwnProfileEdit.tempCnt > getint) {
                RightCounter = 0;
            }
            if(RightCounter == 0)
                meter.setImageDrawable(resources.getDrawable(R.drawable.meter_02));
            else
                meter.setImageDrawable(resources.getDrawable(R.drawable.meter_01));
            RightCounter++;

        } else if (getint < OwnProfileEdit.searchCnt && OwnProfileEdit.tempCnt != getint) {
            RightCounter = 0;
            // A rise from the previous count resets the downward streak, so the first move below
            // searchCnt after it shows meter_04.
            if(OwnProfileEdit.tempCnt < getint) {
                LeftCounter = 0;
            }
            if(LeftCounter == 0) {
                meter.setImageDrawable(resources.getDrawable(R.drawable.meter_04));
                RightCounter = 0;
            }else {
                meter.setImageDrawable(resources.getDrawable(R.drawable.meter_05));
                RightCounter = 0;
            }
            LeftCounter++;
        } else if (OwnProfileEdit.tempCnt != getint){
            RightCounter = 0;
            LeftCounter = 0;
            meter.setImageDrawable(resources.getDrawable(R.drawable.meter_03));
        }

        // Every count from 0 to 100 is red, whatever the streaks; above that, green means an
        // upward streak, red a downward one, and black neither.
        if(getint >=0 && getint <= 100)
            replaceStr = resources.getColor(R.color.red);
        else if(RightCounter > 0)
            replaceStr = resources.getColor(R.color.bm_green);
        else if(LeftCounter > 0)
            replaceStr = resources.getColor(R.color.red);
        else
            replaceStr = resources.getColor(R.color.bm_black);

        // Copied into a final local so the anonymous listener below can read it.
        final int text = replaceStr;

        // Animate the count from the previous value to the new one
        ValueAnimator va = ValueAnimator.ofInt(OwnProfileEdit.tempCnt, getint);
        int mDuration = 600; // in millis
        va.setDuration(mDuration);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {

            public void onAnimationUpdate(ValueAnimator animation)
            {
                // Counts of 0 and 1 use the singular string and anything above 1 the plural; the
                // color is written into the font tag as the resource's int value.
                if(getint > 1) {
                    TView.setText(Html.fromHtml("<font color=" + text + " ><b><big>" + animation.getAnimatedValue().toString() + "</big></b></font>&nbsp;" + resources.getString(R.string.PPmeter_matches)));
                } else {
                    TView.setText(Html.fromHtml("<font color=" + text + " ><b><big>" + animation.getAnimatedValue().toString() + "</big></b></font>&nbsp;" + resources.getString(R.string.PPmeter_match)));
                }
            }

        });
        va.start();

        // Stored as soon as the animation starts, not when it ends, so a new call during the 600
        // ms starts from this target rather than from the number on screen.
        OwnProfileEdit.tempCnt = getint;
    }


    /**
     * Adds one edit fragment to edit_content_frame according to edt; values with no case add
     * nothing. It uses add, not replace, and does not add to the back stack.
     */
    private void LoadFragment(int edt)
    {
        // Every freshly loaded fragment starts as unchanged; the selection callbacks set the flag
        // back to true.
        AppState.getInstance().EditFromChanged = false;
        switch (edt)
        {
            case 2:
                EditBasicDetailFrag edit_basic = new EditBasicDetailFrag();
                Bundle bundle = new Bundle();
                // Only the first true flag in this else-if chain is forwarded; if both drinking
                // and smoking are set, the fragment receives only the drinking flag.
                if (getIntent().getBooleanExtra("fromunified_drinking", false)) {
                    bundle.putBoolean("fromunified_drinking", getIntent().getBooleanExtra("fromunified_drinking", false));
                }
                else if (getIntent().getBooleanExtra("fromunified_smoking", false)) {
                    bundle.putBoolean("fromunified_smoking", getIntent().getBooleanExtra("fromunified_smoking", false));
                }
                else if (getIntent().getBooleanExtra("fromunified_eating", false)) {
                    bundle.putBoolean("fromunified_eating", getIntent().getBooleanExtra("fromunified_eating", false));
                }
                // May be null when TRUST_BADGE_STATS was not in the intent.
                bundle.putString("badge_status", mBadgeStatsStr);
                boolean isFromId = getIntent().getBooleanExtra("FromIdBadge", false);
                // FromIdBadge is only put when true, so the fragment sees it as missing rather
                // than false otherwise.
                if (isFromId) {
                    bundle.putBoolean("FromIdBadge", isFromId);
                }
                edit_basic.setArguments(bundle);
                FragmentTransaction fragmentTransaction3 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction3.add(R.id.edit_content_frame, edit_basic, null);
                fragmentTransaction3.commit();
                break;
            case 3:
                EditReligiousInfoFrag religious_info = new EditReligiousInfoFrag();
                Bundle bundle3 = new Bundle();
                // Same first-match rule: gothram is checked before star, and star before raasi.
                if (getIntent().getBooleanExtra("fromunified_gothram", false))
                    bundle3.putBoolean("fromunified_gothram", getIntent().getBooleanExtra("fromunified_gothram", false));
                else if (getIntent().getBooleanExtra("fromunified_star", false))
                    bundle3.putBoolean("fromunified_star", getIntent().getBooleanExtra("fromunified_star", false));
                else if (getIntent().getBooleanExtra("fromunified_raasi", false))
                    bundle3.putBoolean("fromunified_raasi", getIntent().getBooleanExtra("fromunified_raasi", false));

                religious_info.setArguments(bundle3);

                FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction2.add(R.id.edit_content_frame, religious_info, null);
                fragmentTransaction2.commit();
                break;
            case 4:
                Bundle bundle2 = new Bundle();
                bundle2.putString("badge_status", mBadgeStatsStr);
                EditLocationFrag location = new EditLocationFrag();
                location.setArguments(bundle2);
                FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.add(R.id.edit_content_frame, location, null);
                fragmentTransaction1.commit();
                break;
            case 5:
                EditProfessionalFrag edit_professional = new EditProfessionalFrag();
                Bundle bundle8 = new Bundle();
                if (getIntent().getBooleanExtra("fromunified_education", false))
                    bundle8.putBoolean("fromunified_education", getIntent().getBooleanExtra("fromunified_education", false));
                else if (getIntent().getBooleanExtra("fromunified_occupation", false))
                    bundle8.putBoolean("fromunified_occupation", getIntent().getBooleanExtra("fromunified_occupation", false));
                else if (getIntent().getBooleanExtra("fromunified_income", false))
                    bundle8.putBoolean("fromunified_income", getIntent().getBooleanExtra("fromunified_income", false));
                bundle8.putString("badge_status", mBadgeStatsStr);
                // Both badge strings go to the professional fragment, and either may be null.
                bundle8.putString("badge_sal_status", mSalarystaus);
                edit_professional.setArguments(bundle8);
                FragmentTransaction fragmentTransaction7 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction7.add(R.id.edit_content_frame, edit_professional, null);
                fragmentTransaction7.commit();
                break;
            case 6:
                FamilyDetailFrag fam_detailFrag = new FamilyDetailFrag();
                Bundle b = new Bundle();
                // Family details take precedence over ancestral origin when both flags are set.
                if (getIntent().getBooleanExtra("fromunified_familydetails", false))
                    b.putBoolean("fromunified_familydetails", getIntent().getBooleanExtra("fromunified_familydetails", false));
                else if (getIntent().getBooleanExtra("fromunified_ancestralorigin", false))
                    b.putBoolean("fromunified_ancestralorigin", getIntent().getBooleanExtra("fromunified_ancestralorigin", false));
                fam_detailFrag.setArguments(b);
                FragmentTransaction fragment = getSupportFragmentManager().beginTransaction();
                fragment.add(R.id.edit_content_frame, fam_detailFrag, null);
                fragment.commit();
                break;
            // Cases 1, 7 and 12 all load EditMyOwnWordsFrag, told apart only by the "editpart"
            // value in its arguments.
            case 1:
                Bundle bundlesc = new Bundle();
                bundlesc.putInt("editpart", 1);
                EditMyOwnWordsFrag edit_my_own = new EditMyOwnWordsFrag();
                edit_my_own.setArguments(bundlesc);
                FragmentTransaction fragmentTransaction5 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction5.add(R.id.edit_content_frame, edit_my_own, null);
                fragmentTransaction5.commit();
                break;

            case 8:
                // The only case that passes no arguments at all.
                EditHobbiesAndInteretFrag Hob_and_Interest = new EditHobbiesAndInteretFrag();
                FragmentTransaction fragmentTransaction4 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction4.add(R.id.edit_content_frame, Hob_and_Interest, null);
                fragmentTransaction4.commit();
                break;

            // Cases 9, 10, 11 and 91 are the partner-preference screens: each receives
            // PCSCardPosition, and these are the same editpart values that get the save menu and
            // the save handling below.
            case 9:
                BasicPPFrag basic_pp = new BasicPPFrag();
                Bundle bundle4 = new Bundle();
                bundle4.putInt("PCSCardPosition", PCSCardPosition);
                basic_pp.setArguments(bundle4);
                FragmentTransaction fragmentTransaction6 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction6.add(R.id.edit_content_frame, basic_pp, null);
                fragmentTransaction6.commit();
                break;

            case 10:
                EditPPProfFrag pp_prof = new EditPPProfFrag();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("PCSCardPosition", PCSCardPosition);
                pp_prof.setArguments(bundle5);
                FragmentTransaction fragmentTransaction8 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction8.add(R.id.edit_content_frame, pp_prof, null);
                fragmentTransaction8.commit();
                break;

            case 11:
                EditPPLocationFrag pp_location = new EditPPLocationFrag();
                Bundle bundle6 = new Bundle();
                bundle6.putInt("PCSCardPosition", PCSCardPosition);
                pp_location.setArguments(bundle6);
                FragmentTransaction fragmentTransaction9 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction9.add(R.id.edit_content_frame, pp_location, null);
                fragmentTransaction9.commit();
                break;

            case 91:
                EditPPReligiousFrag pp_Religious = new EditPPReligiousFrag();
                Bundle bundle7 = new Bundle();
                bundle7.putInt("PCSCardPosition", PCSCardPosition);
                pp_Religious.setArguments(bundle7);
                FragmentTransaction fragmentTransaction10 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction10.add(R.id.edit_content_frame, pp_Religious, null);
                fragmentTransaction10.commit();
                break;
            case 7:
                Bundle bundlesc1 = new Bundle();
                bundlesc1.putInt("editpart", 7);
                EditMyOwnWordsFrag edit_my_own_desc = new EditMyOwnWordsFrag();
                // Unlike the other unified flags, this one is always put, as false when the extra
                // is absent.
                bundlesc1.putBoolean("fromunified_desc", getIntent().getBooleanExtra("fromunified_desc", false));
                edit_my_own_desc.setArguments(bundlesc1);
                FragmentTransaction fragmentdescTransaction = getSupportFragmentManager().beginTransaction();
                fragmentdescTransaction.add(R.id.edit_content_frame, edit_my_own_desc, null);
                fragmentdescTransaction.commit();
                break;
            case 12:
                Bundle bundlecareerdesc = new Bundle();
                bundlecareerdesc.putInt("editpart", 12);
                EditMyOwnWordsFrag edit_career_desc = new EditMyOwnWordsFrag();
                edit_career_desc.setArguments(bundlecareerdesc);
                FragmentTransaction fragmentcareerTransaction = getSupportFragmentManager().beginTransaction();
                fragmentcareerTransaction.add(R.id.edit_content_frame, edit_career_desc, null);
                fragmentcareerTransaction.commit();
                break;

        }
    }
    /**
     * Puts the positions and analyzer flag into the caller's bundle, which is changed in place,
     * and shows AddHoroFragment in the content frame. replace removes any fragment already there,
     * and the back stack entry lets back return to it.
     */
    private void LoadHoroPage(Bundle HoroBundle)
    {
        // horo_frag is set here, or taken back from edit_content_frame in onActivityResult.
        horo_frag = new AddHoroFragment();
        HoroBundle.putInt("PCSCardPosition", PCSCardPosition);
        HoroBundle.putInt("Profile_Analyze_Horo_Position", Profile_Analyze_Horo_Position);
        HoroBundle.putBoolean("Profile_Analyzer", Profile_Analyze);
        horo_frag.setArguments(HoroBundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.edit_content_frame, horo_frag, null);
        fragmentTransaction.addToBackStack("addhoro_backstack");
        // The response that triggers this can arrive after the activity has saved its state, where
        // a plain commit would throw; commitAllowingStateLoss goes ahead instead.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Opens the drawer first, then puts a new SearchSelectList with no arguments into the drawer
     * frame, replacing any list already there.
     */
    public void LoadRightFragment(){
        openDrawer();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.edit_right_menu_frame, new SearchSelectList(), null);
        transaction.commit();
    }

    /**
     * srchType 1 loads the single-choice list; every other value loads the multi-choice list.
     */
    public void loadRightMenu(int srchType)
    {
        openDrawer();
        // The static filtersearch flag is cleared before the list fragment is created.
        Constants.filtersearch = false;
        try
        {
            if (srchType == 1)
            {
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.edit_right_menu_frame, new SearchSelectList(), null);
                transaction.commit();
            }
            else
            {
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.edit_right_menu_frame, new EditProfMultiSrchSelectList(), null);
                transaction.commit();
            }
            Config.getInstance().hideSoftKeyboard(this);
        }
        catch (Exception e)
        {
            exe_track.TrackLog(e);
        }
    }
    /**
     * Stores the city in AppState and marks the caller's bundle, changed in place, with the
     * HORO_STATELIST key before handing it to a new SearchSelectList.
     */
    public void LoadRightFragment_StateList(Bundle bun, String HoroBirthpage_mCity) {
        openDrawer();
        SearchSelectList horo_List_Frag = new SearchSelectList();
        AppState.getInstance().horo_state_city = HoroBirthpage_mCity;
        bun.putString("HORO_STATELIST", "HORO_STATELIST");
        horo_List_Frag.setArguments(bun);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.edit_right_menu_frame, horo_List_Frag, null);
        transaction.commit();
    }

    /**
     * An empty pick only closes the drawer; EditFromChanged is left as it was.
     */
    @Override
    public void emptyUserSelVal()
    {
        closeDrawer();
    }

    /**
     * Marks the form as changed before looking up the target, so the flag is set even when the
     * content fragment is none of the listed classes and the values go nowhere.
     */
    @Override
    public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> UserSelMultiVal)
    {
        closeDrawer();
        AppState.getInstance().EditFromChanged = true;
        // The receiving fragment is whatever currently sits in edit_content_frame, not the
        // fragment that opened the list.
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
        if (f instanceof EditHobbiesAndInteretFrag) {
            ((EditHobbiesAndInteretFrag) f).fillUserSelectedMultiVal(UserSelMultiVal);
        } else if (f instanceof EditReligiousInfoFrag) {
            ((EditReligiousInfoFrag) f).fillUserSelectedMultiVal(UserSelMultiVal);
        } else if (f instanceof EditPPLocationFrag) {
            ((EditPPLocationFrag) f).fillUserSelectedMultiVal(UserSelMultiVal);
        } else if (f instanceof EditPPProfFrag) {
            ((EditPPProfFrag) f).fillUserSelectedMultiVal(UserSelMultiVal);
        } else if (f instanceof BasicPPFrag) {
            ((BasicPPFrag) f).fillUserSelectedMultiVal(UserSelMultiVal);
        } else if (f instanceof EditPPReligiousFrag) {
            ((EditPPReligiousFrag) f).fillUserSelectedMultiVal(UserSelMultiVal);
        }
    }

    /**
     * Single-choice version of the method above: it closes the drawer, flags a change and passes
     * the value to the content fragment. AddHoroFragment is handled here but not in the
     * multi-choice version, and EditHobbiesAndInteretFrag only in that one.
     */
    @Override
    public void getUserSelectedVal(ArrayClass UserSelVal)
    {
        closeDrawer();
        AppState.getInstance().EditFromChanged = true;
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
        if (f instanceof EditBasicDetailFrag) {
            ((EditBasicDetailFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof EditReligiousInfoFrag) {
            ((EditReligiousInfoFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof EditLocationFrag) {
            ((EditLocationFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof FamilyDetailFrag) {
            ((FamilyDetailFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof EditPPProfFrag) {
            ((EditPPProfFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof BasicPPFrag) {
            ((BasicPPFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof EditPPReligiousFrag) {
            ((EditPPReligiousFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof EditProfessionalFrag) {
            ((EditProfessionalFrag) f).FillUserSelectedVal(UserSelVal);
        } else if (f instanceof AddHoroFragment) {
            ((AddHoroFragment) f).FillUserSelectedVal(UserSelVal);
        }
    }

    /**
     * Joins the Value of each entry in temp1 whose key is in keyVal, skipping keys 1001 to 1006,
     * in temp1's order. It returns "Any" when nothing is joined, which includes null input.
     * Example: temp1 keys 1, 2, 3 with values A, B, C and keyVal [1, 2] give "A, B".
     */
    public String FindIndiainValuesArray(ArrayList<ChkBoxArrayClass> temp1, ArrayList<Integer> keyVal)
    {
        StringBuilder con_Val = new StringBuilder();
        Integer[] integers = {1001,1002,1003,1004,1005,1006};
        int cnt = 0;
        if ((temp1 != null) && (keyVal != null))
        {
            // The separator count is taken from keyVal's size: ", " is added after each match
            // while fewer than that many have been added.
            final int keysize = keyVal.size();
            for (ChkBoxArrayClass chk : temp1)
            {
                final List<Integer> list = Arrays.asList(integers);

                if (keyVal.contains(chk.key) && !list.contains(chk.key))
                {
                    con_Val.append(chk.Value);
                    cnt++;
                    if (cnt < keysize && !list.contains(chk.key))
                        con_Val.append(", ");
                }
            }
        }
        if(con_Val.toString().equals(""))
        {
            con_Val = new StringBuilder("Any");
            return con_Val.toString();
        }
        else
            return con_Val.toString();
    }

    /**
     * Passes ProgressType to whichever list fragment is in the drawer frame; if the frame holds
     * neither list class, nothing happens.
     */
    public void removeEditProgess(int ProgressType)
    {
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.edit_right_menu_frame);
        if(f instanceof SearchSelectList) {
            ((SearchSelectList) f).removeEditProfileProgress(ProgressType);
        } else if(f instanceof EditProfMultiSrchSelectList) {
            ((EditProfMultiSrchSelectList) f).removeEditProfileProgress(ProgressType);
        }
    }

    /**
     * Returns the value of the first entry whose key equals keyVal, or an empty string when none
     * does.
     */
    public String FindValueinArray(ArrayList<ArrayClass> temp, int keyVal)
    {
        String con_Val = "";
        for (ArrayClass arrayClass : temp)
        {
            if (arrayClass.getKey() == keyVal)
            {
                con_Val = arrayClass.getValue();
                break;
            }
        }
        return con_Val;
    }

    /**
     * Joins the values of entries in allVal whose key, reduced as below, is in selVal. The result
     * is empty, not "Any", when nothing matches or either list is null. Example: allVal keys 3, 5,
     * 7 with values C, E, G and selVal [3, 7] give "C, G".
     */
    public String FindValuesinArray(ArrayList<ChkBoxArrayClass> allVal, ArrayList<Integer> selVal)
    {
        StringBuilder con_Val = new StringBuilder();
        if ((allVal != null) && (selVal != null))
        {
            final int keysize = selVal.size();
            int cnt = 0;

            for (ChkBoxArrayClass chk : allVal)
            {
                int key = chk.key;
                // Keys above 505050 are compared without that offset, so key 505053 matches a
                // selected 3.
                if (key > 505050)
                    key = key - 505050;
                if (selVal.contains(key))
                {
                    con_Val.append(chk.Value);
                    cnt++;
                    if (cnt < keysize)
                        con_Val.append(", ");
                }
            }
        }

        return con_Val.toString();
    }

    /**
     * Also runs for every finish() call inside this class, so the rule below applies to all exits.
     */
    @Override
    public void finish()
    {
        // Only asks the runtime for a collection; nothing waits for it to happen.
        System.gc();
        // When opened with fromUnifiedInbox 1, the result becomes 111 here, replacing any code set
        // just before finish(), such as the 1142 from finishDialog. It must come before
        // super.finish() to reach the caller.
        if (getIntent().getIntExtra("fromUnifiedInbox", 0) == 1)
        {
            setResult(111);
        }
        super.finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // In horoscope mode the screen closes without asking, even when EditFromChanged is
                // true.
                if(getIntent().getStringExtra("HOROSTATUS") != null) {
                    finish();
                } else if(AppState.getInstance().EditFromChanged)
                {
                    Show_Common_Alert_Dialog.showAlertDialogForEditCancel(getString(R.string.edit_close_alert),this);
                } else {
                    // With no changes the caller receives RESULT_CANCELED.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;

            case R.id.edittopsave:
                int editpart = getIntent().getIntExtra("editpart", 0);
                if(AppState.getInstance().EditFromChanged) {
                    // Only a changed form asks the home page to reload; it is set before
                    // validation, so it stays set even when validation fails below.
                    OwnProfileEdit.homepage_reload_ppsave = 1;
                }
                // Casts the content-frame fragment to the class that LoadFragment added for the
                // same editpart, so the two switches must stay in step.
                switch (editpart)
                {
                    case 9:
                        BasicPPFrag basic_pp = (BasicPPFrag) getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
                        // On failure the fragment's own ValidateMsg is shown and nothing is sent.
                        if (basic_pp.ValidateBasisPPFrag())
                            basic_pp.constructBasicPPUrl(0);
                        else {
                            Config.getInstance().showToast(getApplicationContext(), basic_pp.ValidateMsg);
                        }
                        break;
                    case 10:
                        EditPPProfFrag pp_prof = (EditPPProfFrag) getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
                        if (pp_prof.ValidateBasisPPFrag())
                            pp_prof.constructPP_ProfUrl(0);
                        else
                            Config.getInstance().showToast(getApplicationContext(), pp_prof.ValidateMsg);
                        break;
                    case 11:
                        EditPPLocationFrag pp_Loc = (EditPPLocationFrag) getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
                        // Location preferences are saved without a validation step.
                        pp_Loc.constructPPLocationUrl(0);
                        break;
                    case 91:
                        EditPPReligiousFrag pp_rel = (EditPPReligiousFrag) getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
                        final PreferenceStore keyValueModel = PreferenceStore.getInstance();
                        // The stored CASTEMORETHAN30 value picks the limit: 1 saves any number of
                        // castes, 0 allows up to 30, and any other value does nothing.
                        int caste_community_preference = (Integer) keyValueModel.getValue(0, "CASTEMORETHAN30");
                        if (caste_community_preference == 1)
                            pp_rel.constructBasicPPUrl(0);
                        else if (caste_community_preference == 0)
                        {
                            // Example: 31 selected castes with the value 0 shows the toast and
                            // saves nothing; 30 are saved.
                            if(pp_rel.MATCHCASTE.size() <= 30)
                                pp_rel.constructBasicPPUrl(0);
                            else if(pp_rel.MATCHCASTE.size() > 30)
                                Config.getInstance().showToast(getApplicationContext(), "you can select only up to 30 castes");
                        }
                        break;
                }
                break;
        }
        // Every path falls through to the base class, so the home item still gets its default
        // handling after the code above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every warning and error in this activity is shown through this one toast call.
     */
    public void showCommonWarn(String msg)
    {
        BmToast.DisplayToast(this, msg, 6);
    }

    /**
     * Required by a listener interface; a callback here does nothing.
     */
    @Override
    public void emptyselected() {

    }

    /**
     * Only the partner-preference editparts 9, 10, 11 and 91 get the save button; every other
     * editpart resets PpMeterChanges to 0 instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        int editpart = getIntent().getIntExtra("editpart", 0);

        switch (editpart) {
            case 9:
            case 10:
            case 11:
            case 91 :

                getMenuInflater().inflate(R.menu.edittopsave, menu);
                // Takes the first item of the inflated menu as the save item.
                MenuItem serachItem = menu.getItem(0);
                SpannableString s = new SpannableString(serachItem.getTitle());
                final Drawable editsave = ContextCompat.getDrawable(ActivityEditProfile.this,R.drawable.editsave);
                editsave.setBounds(0, 0, editsave.getIntrinsicWidth(), editsave.getIntrinsicHeight());
                // The icon replaces the first character of the title, so the title must have at
                // least one character or setSpan throws.
                s.setSpan(new ImageSpan(editsave, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                serachItem.setTitle(s);
                break;

            default:
                AppState.getInstance().PpMeterChanges = 0;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Looks up the views again if they are null, so a back press before they are set up does
        // not crash.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mDrawerLayout == null) {
                mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);
            }
            if(rightFrame == null) {
                rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
            }
            // An open drawer is closed and the key consumed, so back first dismisses a pick list
            // before leaving the screen.
            if (mDrawerLayout.isDrawerOpen(rightFrame)){
                mDrawerLayout.closeDrawer(rightFrame, true);
                return true;
            }
            else if(getIntent().getStringExtra("HOROSTATUS") != null) {
                // This branch does not return, so the key still reaches the base class after
                // finish().
                finish();
            } else if(AppState.getInstance().EditFromChanged)
            {
                Show_Common_Alert_Dialog.showAlertDialogForEditCancel(getString(R.string.edit_close_alert),this);
                // Consumed, so the activity stays open while the confirmation dialog is showing.
                return true;
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
        return super.onKeyDown(keyCode, e);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for codes not listed here are ignored.
        switch (requestCode)
        {
            case 10:
                // Request 10 closes this screen too and reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
                break;
            case 1254 :
                finishDialog();
                break;

            case 9999:
                // Forwarded only on RESULT_OK. After recreation horo_frag is taken from
                // edit_content_frame, so this request may only follow the horoscope page.
                if(resultCode == RESULT_OK)
                {
                    if(horo_frag == null && getSupportFragmentManager().findFragmentById(R.id.edit_content_frame) instanceof AddHoroFragment)
                        horo_frag = (AddHoroFragment) getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
                    // Only reached for RESULT_OK; with any other result the fragment receives
                    // nothing.
                    horo_frag.onActivityResult(requestCode, resultCode, data);
                }
                break;

            case 1140:
                setResult(1399);
                finishDialog();
                break;
        }
    }
    /**
     * Ends the screen with result 1142 and an empty Intent, then applies the slide animation to
     * the closing transition; the finish override above can still replace 1142 with 111.
     */
    private void finishDialog() {
        Intent in = new Intent();
        setResult(1142, in);
        finish();
        overridePendingTransition(R.anim.left_right,R.anim.right_left);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public so fragments can close the drawer; it looks up the views again when null and closes
     * the panel with animation.
     */
    public void closeDrawer()
    {
        if(mDrawerLayout == null) {
            mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);
        }
        if(rightFrame == null) {
            rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
        }
        mDrawerLayout.closeDrawer(rightFrame,true);
    }

    private void openDrawer()
    {
        if(mDrawerLayout == null) {
            mDrawerLayout = (DrawerLayout) findViewById(R.id.edit_header);
        }
        if(rightFrame == null) {
            rightFrame = (FrameLayout) findViewById(R.id.edit_right_menu_frame);
        }
        // The drawer layout is made non-focusable before each open.
        mDrawerLayout.setFocusable(false);
        mDrawerLayout.openDrawer(rightFrame);
    }

    /**
     * Handles the birth-details responses queued in onCreate. The spinner is hidden first,
     * whatever the outcome, and the request id picks how the parsed DobDetails is unpacked into
     * the bundle for AddHoroFragment.
     */
    @Override
    public void onReceiveResult(int diffAppendId, Response response, String displayMsg)
    {
        progressBar.setVisibility(View.GONE);
        try
        {
            // A null response, or a request id other than 1137 and 1255, shows the generic
            // error116 message and closes the screen.
            if(response != null)
            {
                if (diffAppendId == 1137)
                {
                    ApiClient.getInstance();
                    final DobDetails dobModel = (DobDetails) ApiClient.parseResponse(response, DobDetails.class);
                    // Success needs both RESPONSECODE 1 and ERRCODE 0; anything else takes the
                    // error branch.
                    if (dobModel.RESPONSECODE == 1 && dobModel.ERRCODE==0)
                    {
                        int DobPage_Dob_hidden = dobModel.DOBAGEHIDDEN;
                        LinkedHashMap<String,String> hash= dobModel.COUNTRY;
                        int DD = dobModel.DOBDAY;
                        int MM = dobModel.DOBMONTH;
                        int YY = dobModel.DOBYEAR;
                        int dobcritical =  dobModel.CRITICALFIELDDOB;
                        // Builds the country list and its adapter before the fragment is created,
                        // so AddHoroFragment finds them in place.
                        getCountryList(hash);
                        final Bundle bun_horo = new Bundle();
                        bun_horo.putInt("Dob_chk", DobPage_Dob_hidden);
                        bun_horo.putInt("day", DD);
                        bun_horo.putInt("month", MM);
                        bun_horo.putInt("year", YY);
                        bun_horo.putInt("dobcritical",dobcritical);
                        LoadHoroPage(bun_horo);
                    }
                    else
                    {
                        AnalyticsManager.sendErrorCode(dobModel.ERRCODE,Constants.str_ExURL,TAG);
                        // With a server message the screen shows it and stays open with no
                        // fragment loaded; without one it shows the mapped error for ERRCODE and
                        // closes.
                        if(dobModel.ERRORMSG!=null)
                            showCommonWarn(dobModel.ERRORMSG);
                        else
                        {
                            showCommonWarn(Config.getInstance().DisplayError(this, dobModel.ERRCODE, ""));
                            finish();
                        }
                    }
                }
                else if (diffAppendId == 1255)
                {
                    ApiClient.getInstance();
                    final DobDetails dobModel = (DobDetails) ApiClient.parseResponse(response, DobDetails.class);
                    if (dobModel.RESPONSECODE == 1 && dobModel.ERRCODE == 0)
                    {
                        int DobPage_Hour = dobModel.DOBHOUR;
                        String DobPage_Dob = dobModel.DOB;
                        String DobPage_City = dobModel.DOBCITY;
                        int DobPage_State = dobModel.DOBSTATE;
                        int DobPage_Country = dobModel.DOBCOUNTRY;
                        int dobpage_minute = dobModel.DOBMINUTE;
                        String DobPage_mCity = dobModel.DOBCITYNAME;
                        String DobPage_mState = dobModel.DOBSTATENAME;
                        String DobPage_mCountry = dobModel.DOBCOUNTRYNAME;
                        int DobPage_Chart_Style = dobModel.CHARTSTYLE;
                        String DobPage_preLang = dobModel.LANGUAGE;
                        String DobPage_dob_session = dobModel.DOBSESSION;
                        int DobPage_timeCorrection = dobModel.TIMECORRECTION;

                        int DobPage_Dob_hidden = dobModel.DOBAGEHIDDEN;
                        LinkedHashMap<String,String> hash= dobModel.COUNTRY;
                        int DD = dobModel.DOBDAY;
                        int MM =dobModel.DOBMONTH;
                        int YY = dobModel.DOBYEAR;
                        int dobcritical =  dobModel.CRITICALFIELDDOB;
                        getCountryList(hash);
                        final Bundle bun_horo = new Bundle();
                        bun_horo.putInt("Dob_chk", DobPage_Dob_hidden);
                        bun_horo.putInt("day", DD);
                        bun_horo.putString("dobcity", DobPage_City);
                        bun_horo.putInt("dobcountry", DobPage_Country);
                        bun_horo.putInt("dobstate", DobPage_State);
                        bun_horo.putString("dob", DobPage_Dob);
                        bun_horo.putInt("hour", DobPage_Hour);
                        bun_horo.putInt("min", dobpage_minute);
                        bun_horo.putInt("timecorrection", DobPage_timeCorrection);
                        bun_horo.putString("session", DobPage_dob_session);
                        bun_horo.putString("city", DobPage_mCity);
                        bun_horo.putString("state", DobPage_mState);
                        bun_horo.putString("country", DobPage_mCountry);
                        bun_horo.putString("language", DobPage_preLang);
                        bun_horo.putInt("chartstyle", DobPage_Chart_Style);
                        bun_horo.putInt("month", MM);
                        bun_horo.putInt("year", YY);
                        // "more" is only put in this edit branch, as -1; the add branch above
                        // leaves it out.
                        bun_horo.putInt("more", -1);
                        bun_horo.putInt("dobcritical",dobcritical);
                        LoadHoroPage(bun_horo);
                    }
                    else
                    {
                        AnalyticsManager.sendErrorCode(dobModel.ERRCODE,Constants.str_ExURL,TAG);
                        if(dobModel.ERRORMSG!=null)
                            showCommonWarn(dobModel.ERRORMSG);
                        else
                        {
                            showCommonWarn(Config.getInstance().DisplayError(this, dobModel.ERRCODE, ""));
                            finish();
                        }

                    }
                }
                else
                {
                    showCommonWarn(Config.getInstance().DisplayError(this, R.string.error116, ""));
                    finish();
                }
            }
            else
            {
                showCommonWarn(Config.getInstance().DisplayError(this, R.string.error116, ""));
                finish();
            }
        }
        catch (Exception e)
        {
            Config.getInstance().reportNetworkProblem(this, String.valueOf(diffAppendId));
            exe_track.TrackLog(e);
            finish();
        }
    }

    /**
     * Every transport error, whatever the request id, shows the generic error116 message and
     * closes the screen.
     */
    @Override
    public void onReceiveError(int diffAppendId, String errorMsg)
    {
        showCommonWarn(Config.getInstance().DisplayError(this, R.string.error116, ""));
        finish();
    }

    /**
     * Turns the id-to-name country map into ArrayClass items kept in the map's order, stores them
     * in countryArray, and puts a new ListAdapter over them in AppState.
     */
    private void getCountryList(LinkedHashMap<String,String> mCountry)
    {
        final Set<Map.Entry<String,String>> entrySet = mCountry .entrySet();
        tpArray = new ArrayList<>();
        for(Map.Entry<String,String> o:entrySet){
            // Integer.parseInt throws on a non-numeric key, and the exception goes on to the
            // caller.
            tpArray.add(Integer.parseInt((o.getKey())));
        }

        class TopCountry implements Comparator<ArrayClass>
        {
            public int compare(final ArrayClass country1, final ArrayClass country2) {
                // tpArray holds every key of this same map, so for these items the right side of
                // && is always false and compare always returns 1. TreeSet then places each new
                // item after all earlier ones and drops none as a duplicate, so the order is the
                // map's order.
                return (tpArray.contains(country1.getKey()) && tpArray.contains(country2.getKey()) == false ?0:1);
            }
        }

        final Comparator<ArrayClass> comp = new TopCountry();
        final Set<ArrayClass> countrySet = new TreeSet<ArrayClass>(comp);
        // The soft keyboard is hidden each time the list is rebuilt.
        Config.getInstance().hideSoftKeyboard(this);
        for (Map.Entry<String, String> astroRecord : mCountry.entrySet())
            countrySet.add(new ArrayClass(Integer.parseInt(astroRecord.getKey()),astroRecord.getValue().toString()));
        if(countryArray != null){
            // The old list is emptied in place, so an adapter still holding it sees no rows; the
            // new list and adapter replace it right after.
            countryArray.clear();
        }
        countryArray = new ArrayList<>(countrySet);
        AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this,countryArray);
    }
}
