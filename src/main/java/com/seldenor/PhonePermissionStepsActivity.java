/*
 * Shows steps for enabling phone settings for the app, with the app name put into the heading
 * texts. On devices whose Build.MANUFACTURER is "oppo" or "vivo", it replaces the
 * power-consumption and auto-start step texts with that maker's HTML strings, and vivo gets a
 * fifth auto-start step. Other makers keep the texts the layout already has. Both the back button
 * and the toolbar home item run onBackPressed, which closes the screen with a left-slide
 * transition.
 */
package com.seldenor;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityPhonePermissionBinding;
import com.seldenor.home.BaseActivity;

public class PhonePermissionStepsActivity extends BaseActivity {

    private ActivityPhonePermissionBinding mBinding;

    @Override
    public void onBackPressed(){
        // overridePendingTransition comes after finish, so the left-slide pair replaces the
        // default exit animation for this close.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(PhonePermissionStepsActivity.this, R.layout.activity_phone_permission);
        setToolbarTitle(getString(R.string.phone_permission));

        // The app name is passed as a format argument, so these strings stay the same across
        // builds with different names.
        mBinding.useFollowSteps.setText(getResources().getString(R.string.use_following_steps, getResources().getString(R.string.app_name)));
        mBinding.needToEnable.setText(getResources().getString(R.string.you_need_to_enable, getResources().getString(R.string.app_name)));

        // Power consumption setup
        String MANUFACTURER = Build.MANUFACTURER;
        // The manufacturer is compared without regard to case, and the two checks cannot both
        // match, so at most one set of texts is applied.
        if ("oppo".equalsIgnoreCase(MANUFACTURER)){
            mBinding.powerNo1Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_no1))));
            mBinding.powerNo2Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_no2))));
            mBinding.powerNo3Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_no3,getResources().getString(R.string.app_name)))));
            mBinding.powerNo4Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_no4))));

            mBinding.autoNo1Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_auto_no1))));
            mBinding.autoNo2Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_auto_no2))));
            mBinding.autoNo3Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_auto_no3))));
            mBinding.autoNo4Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.oppo_auto_no4,getResources().getString(R.string.app_name)))));
        }
        if ("vivo".equalsIgnoreCase(MANUFACTURER)){
            mBinding.powerNo1Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_no1))));
            mBinding.powerNo2Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_no2))));
            mBinding.powerNo3Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_no3))));
            mBinding.powerNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_no4,getResources().getString(R.string.app_name))));

            mBinding.autoNo1Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_auto_no1))));
            mBinding.autoNo2Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_auto_no2))));
            mBinding.autoNo3Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_auto_no3))));
            mBinding.autoNo4Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_auto_no4))));
            // The fifth auto-start line is made visible only on vivo; nothing else in this class
            // changes its visibility.
            mBinding.autoNo5Txt.setVisibility(View.VISIBLE);
            mBinding.autoNo5Txt.setText(Constants.fromAppHtml((getResources().getString(R.string.vivo_auto_no5,getResources().getString(R.string.app_name)))));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar home item goes through onBackPressed so it gets the same slide
            // animation; super's result is still returned afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
