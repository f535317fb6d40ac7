/*
 * Resets a password: the screen reads a new and a confirmation password, validates them locally,
 * asks LoginViewModel to change the password, and reacts to the result delivered through
 * LoginObserver. handleLiveData registers that observer in onCreate so each result reaches
 * onPasswordResult. On success a Handler posts a delayed move to SplashScreenActivity, which
 * onDestroy cancels if the screen goes first. Back and up navigation also lead to
 * SplashScreenActivity.
 */
package com.seldenor.login;

import Util.DialogUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.ResetPasswordFormBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.revamplogin.LoginViewModel;
import com.seldenor.revamplogin.SplashScreenActivity;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private  ResetPasswordFormBinding mBinding;
    private LoginViewModel loginViewModel;
    private static final String TAG = LogBuilder.makeLogTag("SplashScreen");
    private String FromPage;
    private String fbd;
    private String mfp;
    private Handler handler;
    private String PINNO;
    private static final int page_type= 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.reset_password_form);
        // Scoped to this activity, so the same LoginViewModel and its LiveData survive
        // configuration changes.
        loginViewModel=new ViewModelProvider(ResetPasswordActivity.this).get(LoginViewModel.class);
        handleLiveData();
        // Bound to the looper of the thread running onCreate; it carries the post-success
        // navigation and is cleared in onDestroy.
        handler = new Handler();

        mBinding.changepassAction.setOnClickListener(this);
        // FromPage decides which extras are read: SMS reads PINNO, MAIL reads fbd and mfp, and any
        // other value or a missing extra leaves all three null.
        if (getIntent().getStringExtra("FromPage") != null) {
            FromPage = getIntent().getStringExtra("FromPage");
            if(FromPage.equals("SMS")){
                PINNO = getIntent().getStringExtra("PINNO");
            }else if(FromPage.equals("MAIL")){
                fbd = getIntent().getStringExtra("fbd");
                mfp = getIntent().getStringExtra("mfp");
            }
        }
    }

    private void handleLiveData() {
        loginViewModel.getChangePasswordData().observe(this,new LoginObserver(
                ResetPasswordActivity.this,0));
    }

    /**
     * Static entry used by LoginObserver ordinal 0; it only forwards to the private instance
     * handler.
     */
    public static void handlePasswordResult(ResetPasswordActivity target, renlenor.renlenor.ChangePasswordMutation.ChangePasswordData data) {
        target.onPasswordResult(data);
    }

    private void onPasswordResult(renlenor.renlenor.ChangePasswordMutation.ChangePasswordData data) {
       // Closes the progress dialog opened in onClick before either outcome is reported.
       DialogUtil.dismissProgress();
        renlenor.renlenor.type.LoginResponseCode loginResponse=data.changePassword;
       // Only SUCCESS schedules navigation; any other response code is shown to the user as its
       // enum name.
       if(loginResponse== renlenor.renlenor.type.LoginResponseCode.SUCCESS){
           DialogUtil.showMessage(ResetPasswordActivity.this, getResources().getString(R.string.fgt_pwd_reset_success));
           // Waits 3000 ms so the success message stays visible before leaving; onDestroy removes
           // this runnable if the activity is destroyed first.
           handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   finish();
                   Intent in = new Intent(ResetPasswordActivity.this, SplashScreenActivity.class);
                   // Passes From=reset and the current homeScreenUrl from AppState as extras to
                   // the splash screen.
                   in.putExtra("From", "reset");
                   in.putExtra("url", AppState.getInstance().homeScreenUrl);
                   startActivity(in);
                   finish();
               }
           }, 3000);
       }else {
           DialogUtil.showMessage(ResetPasswordActivity.this, loginResponse.toString());
       }
    }

    /**
     * Checks in order: either trimmed field empty shows the warning; otherwise both trimmed
     * lengths must be at least 8, and then the two texts must match exactly. Each failure shows
     * one toast and returns false.
     */
    private boolean validatePass(){
        boolean ret = true;
        if(mBinding.newpasswordTxt.getText().toString().trim().equals("") || mBinding.confirmpasswordTxt.getText().toString().trim().equals("")){
            ret = false;
            if(mBinding.newpasswordTxt.getText().toString().trim().equals("") || mBinding.confirmpasswordTxt.getText().toString().trim().equals("")){
                Toast.makeText(ResetPasswordActivity.this, Constants.fromAppHtml(getResources().getString(R.string.fgt_pwd_warning)), Toast.LENGTH_SHORT).show();
            }
        }else{
            if (mBinding.newpasswordTxt.getText().toString().trim().length() >= 8 && mBinding.confirmpasswordTxt.getText().toString().trim().length() >= 8) {
                // Compares untrimmed text, so "secret12 " against "secret12" fails here even
                // though both passed the trimmed length check of 8.
                if (!mBinding.newpasswordTxt.getText().toString().equals(mBinding.confirmpasswordTxt.getText().toString())){
                    Toast.makeText(ResetPasswordActivity.this, Constants.fromAppHtml(getResources().getString(R.string.fgt_pwd_did_match)), Toast.LENGTH_SHORT).show();
                    ret = false;
                }
            } else {
                Toast.makeText(ResetPasswordActivity.this, Constants.fromAppHtml(getResources().getString(R.string.password_length_msg)), Toast.LENGTH_SHORT).show();
                ret = false;
            }
        }
        return ret;
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed navigation so it cannot start SplashScreenActivity after this
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        System.gc();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it always opens SplashScreenActivity with the
        // window animation, then finishes this screen.
        Intent in = new Intent(ResetPasswordActivity.this, SplashScreenActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation also goes to SplashScreenActivity, and the item is still passed to the
        // superclass afterwards.
        if (id == android.R.id.home) {
            finish();
            Intent in = new Intent(ResetPasswordActivity.this, SplashScreenActivity.class);
            startActivity(in);
            overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        // Set on every click before the id check; a request that is actually sent later overwrites
        // these with the reset-password values.
        GAVariables.EVENT_ACTION = "Splash Screen";
        GAVariables.EVENT_LABEL = "Click";
        switch (view.getId()) {
            case R.id.changepass_action:
                Config.getInstance().hideSoftKeyboard(ResetPasswordActivity.this);
                if (validatePass()) {
                    // With no network nothing is sent and no message is shown here; the progress
                    // dialog appears only when a request goes out.
                    if (Config.getInstance().isNetworkAvailable()) {
                        DialogUtil.showProgress(ResetPasswordActivity.this, getResources().getString(R.string.processing));
                        // Sends the trimmed new password; the outcome arrives later through the
                        // LiveData observed in handleLiveData.
                        loginViewModel.changePassword(mBinding.newpasswordTxt.getText().toString().trim());
                        GAVariables.EVENT_CATEGORY="ForgotPassword-Eng";
                        GAVariables.EVENT_ACTION="ResetPassword";
                        GAVariables.EVENT_LABEL="Reset Password";
                    }
                }

                break;
        }
    }
}
