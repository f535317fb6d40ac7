/*
 * Shows the privacy settings screen as a tabbed ViewPager whose pages come from
 * CommonTabPagerAdapter, built with page set 2 when AppState's member type is "P" (ignoring case)
 * and 1 otherwise. onCreate links the tabs to the pager, picks a starting page from intent extras,
 * and registers a broadcast receiver that redraws the pages. onDestroy unregisters that receiver.
 * Flags in the AppState singleton are shared with other screens: privacyPageUpdate is consumed
 * here when the page changes, and several flags are set on back. Activity results with code 9999
 * and all permission results go to the fragment on the current page.
 */
package com.seldenor.view.privacy;

import Util.ReceiverCompatUtils;
import Util.LinearlayoutManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.databinding.ActivityPrivacyTabBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.util.CommonTabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class PrivacyTab extends BaseActivity{

    public ViewPager viewpager;
    private ActivityPrivacyTabBinding vbinding;
    private CommonTabPagerAdapter mAdapter;
    /**
     * Set by PrivacyTabChangeListener each time a tab is selected, and stays 0 until then.
     */
    public int currentTabPos;
    /**
     * Non-null only while registered, so registerReceiver and onDestroy never unregister it twice.
     */
    private MultiplePhotoUploadReceiver myReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vbinding = DataBindingUtil.setContentView(PrivacyTab.this,R.layout.activity_privacy_tab);
        setToolbarTitle(getString(R.string.privacy_settings));
        LinearlayoutManager verticalManager = new LinearlayoutManager(PrivacyTab.this, LinearLayoutManager.HORIZONTAL, false);
        verticalManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewpager = vbinding.viewpager;
        vbinding.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(vbinding.tabs));
        vbinding.tabs.setupWithViewPager(vbinding.viewpager);
        vbinding.tabs.setSmoothScrollingEnabled(true);
        vbinding.tabs.addOnTabSelectedListener(new PrivacyTabChangeListener());
        // Both branches use scrollable tabs, and only the page set passed to the adapter differs.
        // getMemberType() must not return null here.
        if (!AppState.getInstance().getMemberType().equalsIgnoreCase("P")) {
            mAdapter = new CommonTabPagerAdapter(PrivacyTab.this,getSupportFragmentManager(), 1);
            vbinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            mAdapter = new CommonTabPagerAdapter(PrivacyTab.this,getSupportFragmentManager(), 2);
            vbinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        vbinding.viewpager.setAdapter(mAdapter);

        try {
            // A From extra of "VideoIntermediate" opens page 2 when the member type is exactly "P"
            // and page 3 otherwise. Failing that, a non-zero chatbotpos opens that index, e.g.
            // chatbotpos=1 selects the second page. A chatbotpos of 0 or a missing one leaves the
            // first page showing.
            if (getIntent().getStringExtra("From") != null && getIntent().getStringExtra("From").equals("VideoIntermediate")) {
                if ("P".equals(AppState.getInstance().getMemberType())) {
                    vbinding.viewpager.setCurrentItem(2);
                } else {
                    vbinding.viewpager.setCurrentItem(3);
                }
            }else if (getIntent().getIntExtra("chatbotpos",0) != 0 ){

                vbinding.viewpager.setCurrentItem(getIntent().getIntExtra("chatbotpos",0));

            }
        } catch (Exception e) { }
        try {
            // This runs after the block above, so FromPrivacy "SecureConnect" (page 0) or "Photo"
            // (page 1) overrides any page chosen there. Other values change nothing. Without the
            // extra, Secureconnectrefe is cleared.
            if(getIntent().getStringExtra("FromPrivacy") != null){
               if(getIntent().getStringExtra("FromPrivacy").equals("SecureConnect")){
                   vbinding.viewpager.setCurrentItem(0);
               }else if(getIntent().getStringExtra("FromPrivacy").equals("Photo")){
                   vbinding.viewpager.setCurrentItem(1);
               }
            }else{
                AppState.getInstance().Secureconnectrefe=false;
            }

        }catch (Exception e){ e.printStackTrace(); }

        vbinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  }
            @Override public void onPageSelected(int position) {
                // Reload the pages once if a privacy setting changed meanwhile
                if(AppState.getInstance().privacyPageUpdate){
                        // The flag is cleared before notifying, so later page changes skip the
                        // reload until something sets privacyPageUpdate again.
                        AppState.getInstance().privacyPageUpdate = false;
                        vbinding.viewpager.getAdapter().notifyDataSetChanged();
                }
            }
            @Override public void onPageScrollStateChanged(int state) {  }
        });

        registerReceiver();
    }

    /**
     * Any receiver left from an earlier call is removed first, so at most one listens for
     * MULTIPLE_PHOTOUPLOAD_ACTION. On API 26 and above registration goes through
     * ReceiverCompatUtils.registerPrivacyReceiver.
     */
    private void registerReceiver() {
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }

        myReceiver = new MultiplePhotoUploadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MULTIPLE_PHOTOUPLOAD_ACTION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverCompatUtils.registerPrivacyReceiver(this, myReceiver, intentFilter);
        }else {
            registerReceiver(myReceiver, intentFilter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only code 9999 with RESULT_OK is passed on, to whatever fragment the adapter returns for
        // the page now showing.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            int currentPage = vbinding.viewpager.getCurrentItem();
            Fragment currentFragment = mAdapter.getItem(currentPage);
            currentFragment.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Stores the selected position, then sends an analytics event by matching the tab's title
     * against four privacy tab strings. A title that matches none sends nothing.
     */
    public class PrivacyTabChangeListener implements TabLayout.OnTabSelectedListener {

        private PrivacyTabChangeListener(){

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentTabPos = tab.getPosition();
            if(tab.getText().equals(getResources().getString(R.string.privacy_mobile)))
                AnalyticsManager.sendEvent("Privacy Settings", "MobileTab", "Opened");
            else if(tab.getText().equals(getResources().getString(R.string.privacy_photo)))
                AnalyticsManager.sendEvent("Privacy Settings", "Photo" ,"Opened");
            else if(tab.getText().equals(getResources().getString(R.string.privacy_horo)))
                AnalyticsManager.sendEvent("Privacy Settings","Horoscope" ,"Opened");
            else if(tab.getText().equals(getResources().getString(R.string.privacy_profile)))
                AnalyticsManager.sendEvent("Privacy Settings", "Profile","Opened");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public interface updatePrivacyOption{
        void updatePrivacy();
    }
    @Override
    public void onBackPressed(){
        // Finishes with the left-slide transition, then sets GOTO_MATCHES when FromSearch is
        // "true" and CALLLOG_LIST_REFRESH when FromCallList is "true". phonePrivacyPopUp is set on
        // every back press.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        if (getIntent().getStringExtra("FromSearch") != null && getIntent().getStringExtra("FromSearch").equals("true")) {
            AppState.getInstance().GOTO_MATCHES = true;
        }
        if (getIntent().getStringExtra("FromCallList") != null && getIntent().getStringExtra("FromCallList").equals("true")) {
            AppState.getInstance().CALLLOG_LIST_REFRESH = true;
        }
        AppState.getInstance().phonePrivacyPopUp = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
            myReceiver = null;
        }
    }

    /**
     * Refreshes all pages when the upload broadcast arrives, skipping an adapter with no pages.
     * Exceptions are printed rather than thrown.
     */
    public class MultiplePhotoUploadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (vbinding.viewpager.getAdapter().getCount() > 0) {
                    vbinding.viewpager.getAdapter().notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Every permission result goes to the fragment the adapter returns for the current page, and
     * the superclass method is not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        int currentPage = vbinding.viewpager.getCurrentItem();
        Fragment currentFragment = mAdapter.getItem(currentPage);
        currentFragment.onRequestPermissionsResult(requestCode, permission, grantResults);
    }

}
