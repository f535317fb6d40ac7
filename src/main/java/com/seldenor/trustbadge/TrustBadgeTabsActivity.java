/*
 * Builds one text tab per trust badge from the response that BadgeTabsViewModel passes to
 * update(). onCreate registers this activity as the view model's Observer and attaches the view
 * model to the lifecycle. update() parses the response into TrustBadgeParserNew, stores it in
 * mBadgeParser and rebuilds the tabs. moveTab then picks a badge from that stored list and
 * replaces the container fragment with the badge's fragment. moveTab reads mBadgeParser, so it
 * depends on update() having stored a successful response first.
 */
package com.seldenor.trustbadge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityTrustbadgeTabsBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.model.api.CommonResult;
import com.seldenor.model.api.entity.BadgeOrder;
import com.seldenor.model.api.entity.TrustBadgeParserNew;
import com.seldenor.viewmodel.trustbadge.BadgeTabsViewModel;

import java.util.Observable;
import java.util.Observer;

import RetrofitBase.ApiClient;

/**
 * The member's trust badges, one tab each in the order the trust-badge service gives
 * (BadgeTabsViewModel): a tab shows the badge's fragment by its BADGEID. Opened from the profile's
 * trust-badge strip, and again by a badge fragment after an upload, on that badge's tab
 * (Constants.KEY_TRUST_BADGE_SELECTED_TAB).
 */
public class TrustBadgeTabsActivity extends BaseActivityNew implements Observer {
    /**
     * These ids are matched against BADGEID in badgeFragment. Any other id, the identity badge
     * included, gets IdBadgeFragment.
     */
    public static final String BADGE_MOBILE = "MOBILE";
    public static final String BADGE_PHOTO = "PHOTO";
    public static final String BADGE_ID = "ID";
    public static final String BADGE_SALARY = "SALARY";
    public static final String BADGE_SOCIAL = "SOCIAL";

    /**
     * This starts as a fresh parser and is replaced only by a response that passes every check in
     * update().
     */
    public TrustBadgeParserNew mBadgeParser = new TrustBadgeParserNew();
    ActivityTrustbadgeTabsBinding mBinding;
    private BadgeTabsViewModel mViewModel;
    /**
     * The value starts as the intent's requested tab, and moveTab then sets it to the id it
     * actually shows.
     */
    private String mSelectedBadgeId;

    /** The back button of the screen's bar (Util.ActionClickListener case 8). */
    public static void handleActionClick(TrustBadgeTabsActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trustbadge_tabs);
        mBinding.ibBack.setOnClickListener(new Util.ActionClickListener(this, 8));
        mSelectedBadgeId = getIntent().getStringExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB);
        mViewModel = new BadgeTabsViewModel();
        // A missing "FromPage" extra becomes an empty string before it is passed to the view
        // model.
        mViewModel.setLandingpage(getIntent().getStringExtra("FromPage") == null ? "" : getIntent().getStringExtra("FromPage"));
        mViewModel.addObserver(this);
        getLifecycle().addObserver(mViewModel);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Notifications that are not a CommonResult are ignored, as are any that arrive while the
        // activity is finishing.
        if (!(arg instanceof CommonResult) || isFinishing()) return;
        CommonResult result = (CommonResult) arg;
        mBinding.pbLoader.setVisibility(View.GONE);
        TrustBadgeParserNew parser = null;
        try {
            // Only responseType 1 is parsed. Any other type, or an exception while parsing, leaves
            // the parser null and leads to the error text.
            if (result.responseType == 1) parser = ApiClient.parseResponse(result.response, TrustBadgeParserNew.class);
        } catch (Exception e) {
            parser = null;
        }
        // On failure mBadgeParser and the tab row are left untouched, and only the error text is
        // shown.
        if (parser == null || parser.RESPONSECODE != 1 || parser.BADGEORDER == null || parser.BADGEORDER.isEmpty()) {
            mBinding.tvError.setText(R.string.trust_badge_load_failed);
            mBinding.tvError.setVisibility(View.VISIBLE);
            return;
        }
        mBadgeParser = parser;
        // The row is cleared first, so a repeated update rebuilds the tabs instead of adding a
        // duplicate set.
        mBinding.llTabs.removeAllViews();
        for (BadgeOrder badge : parser.BADGEORDER) {
            TextView tab = new TextView(this);
            tab.setText(badge.BADGENAME);
            tab.setPadding(24, 16, 24, 16);
            // The tag holds BADGEID, which the click handler passes to moveTab and which moveTab's
            // highlight loop compares against.
            tab.setTag(badge.BADGEID);
            tab.setOnClickListener(v -> moveTab((String) v.getTag()));
            mBinding.llTabs.addView(tab);
        }
        // The tab from the intent is used if one was given; otherwise the first badge in the
        // service's order is shown.
        moveTab(mSelectedBadgeId != null ? mSelectedBadgeId : parser.BADGEORDER.get(0).BADGEID);
    }

    /** Shows the tab of the badge (the first tab when the id is not one of the member's badges). */
    public void moveTab(String badgeId) {
        // The first badge is the fallback. The loop keeps the last match, so with repeated ids the
        // later badge wins. Example: the ids MOBILE and PHOTO with a request for SALARY show
        // MOBILE.
        BadgeOrder badge = mBadgeParser.BADGEORDER.get(0);
        for (BadgeOrder b : mBadgeParser.BADGEORDER) {
            if (b.BADGEID != null && b.BADGEID.equals(badgeId)) badge = b;
        }
        // Storing the resolved id means an unknown requested id is replaced by the one actually
        // shown.
        mSelectedBadgeId = badge.BADGEID;
        for (int i = 0; i < mBinding.llTabs.getChildCount(); i++) {
            TextView tab = (TextView) mBinding.llTabs.getChildAt(i);
            boolean selected = badge.BADGEID.equals(tab.getTag());
            tab.setTextColor(selected ? 0xFFE65100 : 0xFF616161);
        }
        Bundle data = new Bundle();
        // IdBadgeFragment reads "BadgeData" with a non-null assertion, so a fragment opened
        // without it would throw. The other three values are passed to every fragment alike.
        data.putParcelable("BadgeData", badge);
        data.putString("GESTUREIMG", mBadgeParser.GESTUREIMG);
        data.putInt("INVOIDFLAG", mBadgeParser.INVOIDFLAG);
        data.putInt("LIVENESSFLAG", mBadgeParser.LIVENESSFLAG);
        Fragment fragment = badgeFragment(badge.BADGEID);
        fragment.setArguments(data);
        // replace discards the previous badge's fragment, so each tap builds a new fragment with
        // fresh arguments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_badge_container, fragment).commit();
    }

    private static Fragment badgeFragment(String badgeId) {
        switch (badgeId) {
            case BADGE_MOBILE:
                return new MobileBadgeFragment();
            case BADGE_PHOTO:
                return new ProfileBadgeFragment();
            case BADGE_SOCIAL:
                return new SocialBadgeFragment();
            case BADGE_SALARY:
                return new SalaryBadgeFragment();
            default:
                return new IdBadgeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops the view model from calling update() on an activity that has
        // been destroyed.
        if (mViewModel != null) mViewModel.deleteObserver(this);
    }
}
