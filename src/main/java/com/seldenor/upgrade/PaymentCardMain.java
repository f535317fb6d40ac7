/*
 * Runs the payment-mode screen for an upgrade. In India it shows one tab strip (credit card, debit
 * card, net banking, doorstep); elsewhere it shows a second strip, and each tab places a payment
 * fragment in pay_card_frame with the package price and related intent extras as arguments.
 * onCreate picks the strip from RequestParams.countryCode and the first tab from the CRD_TYPE
 * extra, and onResume can switch tabs again from WebViewActivity.sTabFocus. A right-hand drawer
 * holds selection lists: AppState.loadType decides both which list LoadRightFragment opens and
 * which payment fragment gets the picked value. The back key and the up button both enqueue a
 * tracking request and then ask for confirmation, and the doorstep tab takes its own route through
 * funpasslead.
 */
package com.seldenor.upgrade;

import RetrofitBase.ApiClient;
import RetrofitBase.BmApiInterface;
import RetrofitBase.BinaryImageJsonAdapter;
import RetrofitBase.ResponseListener;

import Util.SharedHelpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;
import com.gamooga.livechat.client.LiveChatActivity;

import java.util.ArrayList;

import parser.ApiResponse4;
import request_type.RequestParams;
import storage.PreferenceStore;
import webservice.ApiParamBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Besides tab clicks, it receives network callbacks for the tracking request and selection
 * callbacks from both kinds of drawer list.
 */
public class PaymentCardMain extends BaseActivity implements  View.OnClickListener ,
        ResponseListener,SearchSelectList.SearchListInterface,PaymentSearchSelectList.PaymentListInterface {

    public static final String TAG = LogBuilder.makeLogTag("PaymentCardMain");
    private LinearLayout credit_card,netbanking,doorsetp,doorsetp_nri,credit_debit_nri,discove_amex_nri;
    private TextView credit_card_label,net_banking_label,Doorsetp_label,Doorsetp_label_nri,credit_debit_nri_label,discove_amex_nri_label;
    private HorizontalScrollView horizontalView,horizontalView_nri;
    private LinearLayout try_again_layout,doorsetp_nri_dup,ProgressBar;
    /**
     * CRD_TYPE is the starting tab code, read once from the intent (0 if absent). PKG_PRICE is the
     * upgrade_payment_price extra (0 if absent), and every tab loader forwards it to its fragment.
     */
    private int CRD_TYPE,PKG_PRICE;
    /**
     * Read from the addon_package extra. The four India-strip loaders forward it; the two
     * non-India card tabs leave it out.
     */
    private boolean ADDON_PACKAGE_FLAG;
    private ScrollView pay_mode_scroll;
    /**
     * Set only in the up-button handler to the fragment tagged "Doorstep", then cast and used by
     * funpasslead.
     */
    private Fragment currentFragment;
    public static ArrayList<ArrayClass> country_array;
    public static ArrayList<PaymentArrayClass> state_array;
    private EditText dooraddresstxt1;

    private DrawerLayout mDrawerLayout;
    private FrameLayout rightFrame;
    /**
     * Shared tracker that logs exceptions caught in drawer, lifecycle and dialog handlers instead
     * of letting them propagate.
     */
    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Used only to build the payment tracking call. mListener below sends that call's result and
     * error callbacks back to this activity.
     */
    private final  BmApiInterface RetroApiCall = SharedHelpers.createService(BmApiInterface.class);
    private final ResponseListener mListener = this;

    /***
     * This method is used to load the Credit card fragment
     */
    private void loadCreditCardFragment(){
        // Every tab loader colours the strip the same way: the chosen tab gets a white background
        // and a white label, the others a themegreen background and a tabs_inactive label. Only
        // this loader passes the DURATION extra; the debit card loader passes neither DURATION nor
        // WithCurrency.
        credit_card.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
        credit_card_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
        netbanking.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        net_banking_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        final Bundle bundle = new Bundle();
        bundle.putString("NRI_CHECK","India");
        bundle.putInt("upgrade_payment_price",PKG_PRICE);
        bundle.putBoolean("addon_package",ADDON_PACKAGE_FLAG);
        bundle.putString("DURATION",getIntent().getStringExtra("DURATION"));
        bundle.putBoolean("addon_package",ADDON_PACKAGE_FLAG);
        bundle.putString("WithCurrency",getIntent().getStringExtra("WithCurrency"));

        // getIntent().getExtras() is read directly, so the activity must be started with extras.
        // GA_track is copied only when present, so the fragment finds no key rather than a null
        // value.
        if(getIntent().getExtras().getString("GA_track") != null) {
            bundle.putString("GA_track",getIntent().getExtras().getString("GA_track"));
        }
        Fragment fr = new CreditCardFrag();
        fr.setArguments(bundle);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The fragment is paired with pay_card_frame and a null tag. Only the doorstep loader
        // supplies a tag, and that tag is what onOptionsItemSelected searches for.
        fm.h(R.id.pay_card_frame, fr, null);
        ((BackStackRecord)fm).n(false);
        // Posting defers the scroll to the view's message queue, after any pending layout, and
        // then moves the India strip to its left edge.
        horizontalView.post(new Runnable() {
            @Override
            public void run() {
                horizontalView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            }
        });
    }

    /***
     * This method is used to load the Debit card fragment
     */
    private void loadDebitCardFragment(){
        // Mirrors the credit card loader but uses DebitCardFrag. None of the three India tabs gets
        // the white highlight here.
        credit_card.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        netbanking.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        net_banking_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        final Bundle bundle = new Bundle();
        bundle.putString("NRI_CHECK","India");
        bundle.putInt("upgrade_payment_price",PKG_PRICE);
        bundle.putBoolean("addon_package",ADDON_PACKAGE_FLAG);

        if(getIntent().getExtras().getString("GA_track") != null) {
            bundle.putString("GA_track",getIntent().getExtras().getString("GA_track"));
        }

        final Fragment fr = new DebitCardFrag();
        fr.setArguments(bundle);
        final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.h(R.id.pay_card_frame, fr, null);
        ((BackStackRecord)fm).n(false);
        horizontalView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
    }

    /***
     * This method is used to load the Net banking fragment
     */
    private void loadNetBankingFragment(){
        // Net banking passes only the price, the add-on flag and an optional GA_track; it sets no
        // NRI_CHECK or currency.
        credit_card.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        netbanking.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
        doorsetp.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        net_banking_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
        Doorsetp_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));

        final Bundle bundle = new Bundle();
        bundle.putInt("upgrade_payment_price",PKG_PRICE);
        bundle.putBoolean("addon_package",ADDON_PACKAGE_FLAG);

        if(getIntent().getExtras().getString("GA_track") != null) {
            bundle.putString("GA_track",getIntent().getExtras().getString("GA_track"));
        }

        final Fragment fr = new NetBankingFrag();
        fr.setArguments(bundle);
        final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.h(R.id.pay_card_frame, fr, null);
        ((BackStackRecord)fm).n(false);
        // Once the post runs, the India strip scrolls to its right end.
        horizontalView.post(new Runnable() {
            @Override
            public void run() {
                horizontalView.fullScroll(ScrollView.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Doorstep Function start
     */
    /***
     * This method is used to load the Doorstep fragment
     */
    private void loadDoorstepFragment(){
        pay_mode_scroll.scrollTo(25,0);
        credit_card.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        credit_card_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        netbanking.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
        doorsetp.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
        net_banking_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
        Doorsetp_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
        // The doorstep arguments match net banking's: price, add-on flag and optional GA_track.
        final Bundle bundle = new Bundle();
        bundle.putInt("upgrade_payment_price",PKG_PRICE);
        bundle.putBoolean("addon_package",ADDON_PACKAGE_FLAG);

        if(getIntent().getExtras().getString("GA_track") != null) {
            bundle.putString("GA_track",getIntent().getExtras().getString("GA_track"));
        }

        final Fragment fr = new DoorStepFrag();
        fr.setArguments(bundle);
        final FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // This is the only tab given a tag. onOptionsItemSelected looks up "Doorstep" to send the
        // up button to funpasslead instead of the exit dialog.
        fm.h(R.id.pay_card_frame, fr,"Doorstep");
        ((BackStackRecord)fm).n(false);
        // This scrolls horizontalView_nri, not the India strip, so India callers that want the
        // India strip moved must post their own scroll.
        horizontalView_nri.post(new Runnable() {
            @Override
            public void run() {
                horizontalView_nri.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            }
        });
    }

    /**
     * Doorstep Function end
     */
    private void DisplayErrorPage(){
        // Hides the loading view and shows the try-again layout with the try_again_later text.
        // Called for a non-India CRD_TYPE other than 4, 5 or 6, and for any network error.
        ProgressBar.setVisibility(View.GONE);
        try_again_layout.setVisibility(View.VISIBLE);
        TextView try_again_text_view1 = (TextView) findViewById(R.id.try_again_text_view1);
        try_again_text_view1.setVisibility(View.VISIBLE);
        try_again_text_view1.setText(getResources().getString(R.string.try_again_later));
    }
    @Override
    public void onClick(View v) {
        // The keyboard is hidden and an open drawer closed before switching, so a selection list
        // left open does not sit over the new tab's fragment.
        Config.getInstance().hideSoftKeyboard(this);
        if(mDrawerLayout.isDrawerOpen(rightFrame)){
            mDrawerLayout.closeDrawer(rightFrame, true);
        }
        switch (v.getId()){
            case R.id.credit_card :
                loadCreditCardFragment();
                break;
            case R.id.doorsetp :
                loadDoorstepFragment();
                break;
            case R.id.netbanking:
                loadNetBankingFragment();
                break;
            // This tab recolours its own strip, then loadDoorstepFragment also recolours the India
            // strip, which onCreate hides whenever it shows this one.
            case R.id.doorsetp_nri:
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                loadDoorstepFragment();
                // loadDoorstepFragment has already posted a left scroll on this same view. Posted
                // runnables run in posting order, so this right scroll runs last and sets the
                // final position.
                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(ScrollView.FOCUS_RIGHT);
                    }
                });
                break;
            case R.id.credit_debit_nri:
                mDrawerLayout.closeDrawer(rightFrame, true);
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                // Outside India the debit/credit tab reuses CreditCardFrag. It differs from the
                // other card tab only by NRI_TAB_TYPE "OthersDC"; no add-on flag is passed.
                final Bundle bundle = new Bundle();
                bundle.putString("NRI_CHECK","Others");
                bundle.putString("NRI_TAB_TYPE","OthersDC");
                bundle.putInt("upgrade_payment_price",PKG_PRICE);
                bundle.putString("WithCurrency",getIntent().getStringExtra("WithCurrency"));
                Fragment fr = new CreditCardFrag();
                fr.setArguments(bundle);
                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.h(R.id.pay_card_frame, fr, null);
                ((BackStackRecord)fm).n(false);
                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                    }
                });
                break;
            case R.id.discove_amex_nri:
                mDrawerLayout.closeDrawer(rightFrame, true);
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                // The arguments match the debit/credit tab's except NRI_TAB_TYPE, which
                // CreditCardFrag receives as "OthersDA".
                final Bundle bundle1 = new Bundle();
                bundle1.putString("NRI_CHECK","Others");
                bundle1.putString("NRI_TAB_TYPE","OthersDA");
                bundle1.putInt("upgrade_payment_price",PKG_PRICE);
                bundle1.putString("WithCurrency",getIntent().getStringExtra("WithCurrency"));
                Fragment fr1 = new CreditCardFrag();
                fr1.setArguments(bundle1);
                FragmentTransaction fm1 = getSupportFragmentManager().beginTransaction();
                fm1.h(R.id.pay_card_frame, fr1, null);
                ((BackStackRecord)fm1).n(true);
                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.payment_card_main);
        /* reset the second page visit count in preferences */
        PreferenceStore.getInstance();
        PreferenceStore.putValue("secondpagevisits","0");
        mDrawerLayout = (DrawerLayout) findViewById(R.id.payment_drawer_layout);
        rightFrame = (FrameLayout) findViewById(R.id.pay_card_right_frame);
        // The drawer panel is made as wide as the device, so an opened selection list spans the
        // full screen width.
        rightFrame.getLayoutParams().width = Config.getInstance().getDeviceWidth(this);
        mDrawerLayout.closeDrawer(rightFrame);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,R.string.drawer_open,R.string.drawer_close){
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View view) {
                // getCurrentFocus() returns null when nothing has focus, which would throw here.
                // The catch logs that instead of crashing the drawer callback.
                try{
                    InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){
                    exe_track.TrackLog(e);
                }
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.closeDrawers();
        setToolbarTitle(getString(R.string.payment_options),new String[]{});
        /* Replace the up navigation icon */
        int id = Resources.getSystem().getIdentifier("up", "id", "android");
        if (id > 0) {
            ImageView upArrow = (ImageView) findViewById(id);
            if (upArrow != null) {
                Drawable NavIcon = ContextCompat.getDrawable(PaymentCardMain.this, R.drawable.left);
                upArrow.setImageDrawable(NavIcon);
            }
        }
        credit_card_label = (TextView) findViewById(R.id.credit_card_label);
        net_banking_label = (TextView) findViewById(R.id.net_banking_label);
        Doorsetp_label = (TextView) findViewById(R.id.Doorsetp_label);
        Doorsetp_label_nri = (TextView) findViewById(R.id.Doorsetp_label_nri);
        credit_debit_nri_label = (TextView) findViewById(R.id.credit_debit_nri_label);
        discove_amex_nri_label = (TextView) findViewById(R.id.discove_amex_nri_label);
        credit_card = (LinearLayout) findViewById(R.id.credit_card);
        netbanking = (LinearLayout) findViewById(R.id.netbanking);
        doorsetp = (LinearLayout) findViewById(R.id.doorsetp);
        doorsetp_nri = (LinearLayout) findViewById(R.id.doorsetp_nri);
        doorsetp_nri_dup = (LinearLayout) findViewById(R.id.doorsetp_nri_dup);
        pay_mode_scroll = (ScrollView) findViewById(R.id.pay_mode_scroll);
        horizontalView = (HorizontalScrollView) findViewById(R.id.horizontalView);
        horizontalView_nri = (HorizontalScrollView) findViewById(R.id.horizontalView_nri);
        try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        credit_debit_nri  = (LinearLayout)findViewById(R.id.credit_debit_nri);
        discove_amex_nri = (LinearLayout)findViewById(R.id.discove_amex_nri);
        ProgressBar = (LinearLayout)findViewById(R.id.ProgressBar);
        TableRow nri_tab = (TableRow)findViewById(R.id.nri_tab);
        TableRow RI_tab = (TableRow)findViewById(R.id.RI_tab);

        credit_card.setOnClickListener(this);
        netbanking.setOnClickListener(this);
        doorsetp.setOnClickListener(this);
        doorsetp_nri.setOnClickListener(this);
        credit_debit_nri.setOnClickListener(this);
        discove_amex_nri.setOnClickListener(this);

        // Only doorsetp_nri has a click listener. When doorstep is disabled, doorsetp_nri_dup is
        // shown in its place, so the tab cannot be tapped.
        if(AppState.getInstance().doorstep_enable){
            doorsetp_nri.setVisibility(View.VISIBLE);
            doorsetp_nri_dup.setVisibility(View.GONE);
        } else {
            doorsetp_nri.setVisibility(View.GONE);
            doorsetp_nri_dup.setVisibility(View.VISIBLE);
        }

        try_again_layout.setVisibility(View.GONE);
        // Example: an intent with CRD_TYPE 3, price 999 and no addon_package gives CRD_TYPE 3,
        // PKG_PRICE 999 and ADDON_PACKAGE_FLAG false; in India that opens net banking.
        CRD_TYPE = getIntent().getIntExtra("CRD_TYPE", 0);
        PKG_PRICE = getIntent().getIntExtra("upgrade_payment_price", 0);
        ADDON_PACKAGE_FLAG = getIntent().getBooleanExtra("addon_package",false);
        /* NRI Check */
        if(RequestParams.countryCode != null && RequestParams.countryCode.equalsIgnoreCase("IN")) {
            RI_tab.setVisibility(View.VISIBLE);
            nri_tab.setVisibility(View.GONE);
            switch (CRD_TYPE) {
                case 1:
                    loadCreditCardFragment();
                    break;
                case 2:
                    loadDebitCardFragment();
                    break;
                case 3:
                    loadNetBankingFragment();
                    break;
                case 4:
                    // Scrolls the India strip right for the doorstep tab, which
                    // loadDoorstepFragment does not do itself because it scrolls
                    // horizontalView_nri.
                    horizontalView.post(new Runnable() {
                        @Override
                        public void run() {
                            horizontalView.fullScroll(ScrollView.FOCUS_RIGHT);
                        }
                    });
                    loadDoorstepFragment();
                    break;
            }
        } else {
            // Outside India, 5 and 6 open CreditCardFrag on the second strip, 4 opens doorstep,
            // and any other value shows the error page (a missing extra gives 0).
            if(CRD_TYPE == 5 || CRD_TYPE == 6){
                RI_tab.setVisibility(View.GONE);
                nri_tab.setVisibility(View.VISIBLE);
                // One bundle serves both 5 and 6. Only NRI_TAB_TYPE ("OthersDC" or "OthersDA") and
                // the highlighted tab differ; the shared keys are added after the branch.
                final Bundle bundle = new Bundle();
                if(CRD_TYPE == 5){
                    credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                    discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                    doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                    credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                    discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                    Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                    bundle.putString("NRI_TAB_TYPE","OthersDC");
                } else if(CRD_TYPE == 6) {
                    mDrawerLayout.closeDrawer(rightFrame, true);
                    discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                    discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                    credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                    doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                    credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                    Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                    bundle.putString("NRI_TAB_TYPE","OthersDA");
                }
                bundle.putString("NRI_CHECK","Others");
                bundle.putInt("upgrade_payment_price",PKG_PRICE);
                bundle.putString("WithCurrency",getIntent().getStringExtra("WithCurrency"));
                Fragment fr = new CreditCardFrag();
                fr.setArguments(bundle);
                FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                fm.h(R.id.pay_card_frame, fr, null);
                ((BackStackRecord)fm).n(false);
            } else if(CRD_TYPE == 4) {
                RI_tab.setVisibility(View.GONE);
                nri_tab.setVisibility(View.VISIBLE);
                discove_amex_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                credit_debit_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.themegreen));
                doorsetp_nri.setBackgroundColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));
                credit_debit_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                discove_amex_nri_label.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.tabs_inactive));
                Doorsetp_label_nri.setTextColor(ContextCompat.getColor(PaymentCardMain.this,R.color.white));

                horizontalView_nri.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalView_nri.fullScroll(ScrollView.FOCUS_RIGHT);
                    }
                });
                loadDoorstepFragment();
            } else {
                DisplayErrorPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception while finishing here is logged through exe_track, so the delayed finish
        // below is still scheduled.
        if(LiveChatActivity.n0!=null){
            try {
                LiveChatActivity.n0.finish();
            }catch (Exception e){
                exe_track.TrackLog(e);
            }
        }
        // finish is posted with a 50 ms delay; the yes button in showAlert and the inbox check in
        // onResume use the same pattern.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 50);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key, the tracking request goes out with parameters "3","2" (the up button
        // uses "3","1") before any drawer or dialog handling. It is therefore sent even when the
        // press only closes the drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StringBuilder builder = new StringBuilder();
            BinaryImageJsonAdapter.appendPrefix(builder, "~");
            // The version string is appendPrefix's output on an empty builder followed by
            // Constants.APPVERSIONCODE. 1219 is passed both to buildParams and as the request type
            // to enqueueCall.
            Call<ApiResponse4> call = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().buildParams(1219, new String[]{"3", "2"})));
            ApiClient.getInstance().enqueueCall(call, mListener, 1219);
            // Falls back to the home-screen drawer ids only when onCreate left these fields null.
            if (mDrawerLayout == null) {
                mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
            }

            if (rightFrame == null) {
                rightFrame = (FrameLayout) findViewById(R.id.home_right_menu_frame);
            }
            // An open drawer is closed and the event is consumed with true, so no dialog appears.
            // Otherwise gamooga_check is cleared, which keeps onResume from calling
            // Constants.openGamoogaChat, and the exit confirmation is shown.
            if(mDrawerLayout!=null && mDrawerLayout.isDrawerOpen(rightFrame)) {
                if (mDrawerLayout.isDrawerOpen(rightFrame)) {
                    mDrawerLayout.closeDrawer(rightFrame, true);
                    return true;
                }else {
                    showAlert();
                }
            }else {
                AppState.getInstance().gamooga_check=false;
                showAlert();
            }
            // super.onKeyDown runs only for the back key; every other key goes straight to return
            // false.
            super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id    =        item.getItemId();

        switch (id) {
            case android.R.id.home:
                StringBuilder builder = new StringBuilder();
                BinaryImageJsonAdapter.appendPrefix(builder, "~");
                Call<ApiResponse4> call = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().buildParams(1219, new String[]{"3","1"})));
                ApiClient.getInstance().enqueueCall(call, mListener, 1219);
                AppState.getInstance().gamooga_check=false;
                // A non-null result for the "Doorstep" tag sends the up press to funpasslead;
                // every other case shows the exit dialog.
                currentFragment = getSupportFragmentManager().findFragmentByTag("Doorstep");
                if (currentFragment != null) {/* back press check in doorStep fragment */
                    funpasslead();
                }  else{
                    showAlert();
                }
                break;
            default:
        }
        // The super call runs for every item, including home after the dialog has been shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int requestType, Response res, String result) {

    }

    @Override
    public void onReceiveError(int requestType, String errCode) {
        // 1219 is the only request type this activity enqueues. Any tracking failure, whether sent
        // from back or up, therefore shows the try-again layout.
        DisplayErrorPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either flag opens chat with "3" and "PaymentFailure". All three flags are then cleared,
        // so each setting triggers the call on one resume only.
        if(AppState.getInstance().gamooga_check||AppState.getInstance().Failure_gamooga){
            Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
            AppState.getInstance().gamoogaSendMsg=false;
            AppState.getInstance().gamooga_check=false;
            AppState.getInstance().Failure_gamooga=false;
        }
        // The screen is left when a unified inbox/sentbox page type is set and its id list exists
        // but is empty. The type is reset to 0 first, so a later resume does not repeat this.
        if(AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE!=0 && AppState.getInstance().unified_matriId!=null && AppState.getInstance().unified_matriId.size()==0){
            AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE=0;
            if(LiveChatActivity.n0!=null){
                try {
                    LiveChatActivity.n0.finish();
                }catch (Exception e){
                    exe_track.TrackLog(e);
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 50);
        }
        // sTabFocus is a static written outside this class. Values 1–4 reload the matching India
        // tab and any other value changes nothing. Resetting it to 0 makes each request apply
        // once. Example: 3 calls loadNetBankingFragment, then the field becomes 0.
        int TAB_TYPE     =    WebViewActivity.sTabFocus;
        switch (TAB_TYPE) {
            case 1:
                loadCreditCardFragment();
                break;
            case 2:
                loadDebitCardFragment();
                break;
            case 3:
                loadNetBankingFragment();
                break;
            case 4:
                loadDoorstepFragment();
                break;
        }
        WebViewActivity.sTabFocus   =    0;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void showAlert(){
        // The message is a fixed English string, not a resource. R.string.no gets an empty
        // listener, and R.string.yes gets one that finishes the activity 50 ms later.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertDialogBuilder.a.f = "Are you sure you want to exit this page?";
        alertDialogBuilder.b(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.d(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (LiveChatActivity.n0!=null) {
                    try {
                        LiveChatActivity.n0.finish();
                    }catch (Exception e){
                        exe_track.TrackLog(e);
                    }
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 50);
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.a();
        try {
            // The button colours are applied in the show listener, so they run once the dialog is
            // on screen. An exception while setting up or showing is logged instead of thrown.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertDialog.g(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.theme_orange));
                    alertDialog.g(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(PaymentCardMain.this, R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public void LoadRightFragment(){
        // loadType 6 opens SearchSelectList, and 95 or 97 opens PaymentSearchSelectList, in the
        // drawer frame. For any other value no list is placed, but the drawer still opens. The
        // same loadType later tells getUserSelectedVal which fragment receives the choice.
        if(AppState.getInstance().loadType==6){
            final Fragment fragment = new SearchSelectList();
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.h(R.id.pay_card_right_frame, fragment, null);
            ((BackStackRecord)fm).n(false);

        }else if(AppState.getInstance().loadType==95 || AppState.getInstance().loadType==97){
            final Fragment fragment = new PaymentSearchSelectList();
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.h(R.id.pay_card_right_frame, fragment, null);
            ((BackStackRecord)fm).n(false);
        }
        mDrawerLayout.openDrawer(rightFrame);
    }

    @Override
    public void emptyselected() {

    }

    @Override
    public void getUserSelectedVal(ArrayClass userVal) {
        // SearchSelectList calls back with an ArrayClass value. The payment frame must hold a
        // CreditCardFrag, because the result is cast without a check.
        mDrawerLayout.closeDrawer(rightFrame, true);
        ((CreditCardFrag) getSupportFragmentManager().findFragmentById(R.id.pay_card_frame)).FillUserSelectedVal(userVal);
    }

    @Override
    public void getUserSelectedVal(PaymentArrayClass userVal) {
        // loadType 95 sends the value to CreditCardFrag and 97 to NetBankingFrag; other values
        // only close the drawer. The frame must hold the matching fragment type for the cast.
        mDrawerLayout.closeDrawer(rightFrame, true);
        if(AppState.getInstance().loadType==95){
            ((CreditCardFrag) getSupportFragmentManager().findFragmentById(R.id.pay_card_frame)).FillUserSelectedVal(userVal);
        }else if(AppState.getInstance().loadType==97){
            ((NetBankingFrag) getSupportFragmentManager().findFragmentById(R.id.pay_card_frame)).FillUserSelectedVal(userVal);
        }
    }

    private void funpasslead(){
        // The address field is looked up in the activity's whole view tree, so the doorstep
        // fragment's view must be present in the payment frame.
        dooraddresstxt1 = (EditText)findViewById(R.id.dooraddresstxt1);
        String checkString = "";
        checkString = dooraddresstxt1.getText().toString();
        // With an empty address, one back stack entry shows the exit dialog, two or three pop one
        // entry immediately, and zero or four and more show the exit dialog. A non-empty address
        // calls doorstepsubmitleadpass on the doorstep fragment instead of leaving.
        int backCount =  getSupportFragmentManager().getBackStackEntryCount();
        if(checkString.equalsIgnoreCase("")) {
            if (backCount == 1) {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), PaymentCardMain.this);
            } else if (backCount >= 2 && backCount < 4) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                Show_Common_Alert_Dialog.showAlertDialog(getString(R.string.do_wnt_exit), PaymentCardMain.this);
            }
        } else {
          ((DoorStepFrag) currentFragment).doorstepsubmitleadpass();
        }
    }

}
