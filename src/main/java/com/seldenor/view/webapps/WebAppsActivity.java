/*
 * Hosts the web-apps screen and serves as the result channel back to its caller. When started with
 * a non-empty upi_url extra, it only launches that URL as an ACTION_VIEW intent with request code
 * 225 and finishes with a result once the UPI app returns. Otherwise it attaches a WebAppsFragment
 * that carries the launch extras. Activity results, permission results, permission denial and back
 * presses are forwarded to attached WebAppsFragment instances, and the fragment calls back through
 * WebAppsFragmentCallback to finish the activity or set HomeScreen.fromWebAppsFinish.
 */
package com.seldenor.view.webapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityWebAppsBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;

import java.util.List;

public class WebAppsActivity extends BaseActivityNew implements WebAppsFragment.WebAppsFragmentCallback {
    /**
     * Assigned in every onCreate before any branch returns, and nothing in this class resets it,
     * so it refers to the most recently created instance.
     */
    public static Activity webAppsActivity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Constants.disableScreenshot(this);
        ActivityWebAppsBinding webAppsBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_apps);
        // A launch carrying the FromReg extra, whatever its value, keeps the default status bar.
        if (!getIntent().hasExtra("FromReg"))
            Constants.transparentStatusbar(this);

        webAppsActivity = this;

        // here Checking UPI intent
        String upiIntentUrl = getIntent().getStringExtra("upi_url");
        // A null or empty upi_url falls through to the fragment setup. Any non-empty value takes
        // the UPI branch, and the method returns without adding a fragment.
        if (upiIntentUrl != null && !upiIntentUrl.isEmpty()) {
            Intent upiIntent = new Intent(Intent.ACTION_VIEW);
            upiIntent.setData(Uri.parse(upiIntentUrl));
            // resolveActivity returns null when no installed app handles the URI. In that case the
            // activity finishes immediately with status 0 and an error message.
            if (upiIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(upiIntent, 225);
            } else {
                // No UPI app, send failure
                Intent intent = new Intent();
                intent.putExtra("status", 0);
                intent.putExtra("response", "No UPI app found.");
                // -1 equals Activity.RESULT_OK, so failures are also reported as OK. The caller
                // learns of the failure from status 0 in the extras.
                setResult(-1, intent);
                finish();
            }
            return;
        }

        Fragment fragment = WebAppsFragment.getInstance(this);
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.h(webAppsBinding.flWepApps.getId(), fragment, "WebAppsFragment");
        ((androidx.fragment.app.a) fragmentTransaction).n(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 225 is the UPI launch from onCreate, and every outcome finishes with RESULT_OK.
        // A non-null response extra is passed on as is with no status. Missing data or a missing
        // response gives status 0 with a failure text. Any other result code gives status 0 with a
        // cancel text.
        if (requestCode == 225) {
            if (resultCode == RESULT_OK) {
                String response = data != null ? data.getStringExtra("response") : null;
                if (response != null) {
                    Intent intent = new Intent();
                    intent.putExtra("response", response);
                    setResult(-1, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("status", 0);
                    intent.putExtra("response", "Transaction failed or canceled");
                    setResult(-1, intent);
                    finish();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("status", 0);
                intent.putExtra("response", "Transaction  canceled");
                setResult(-1, intent);
                finish();
            }
        }
        // This runs even after the 225 branch has called finish. Only the first WebAppsFragment
        // found receives the result, because of the break.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragment = fragmentManager.getFragments();
        for (Fragment fragment1 : fragment) {
            if (fragment1 instanceof WebAppsFragment) {
                fragment1.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragment = fragmentManager.getFragments();
        // Only the first attached WebAppsFragment gets the permission result, because the loop
        // breaks after delivering it.
        for (Fragment fragment1 : fragment) {
            if (fragment1 instanceof WebAppsFragment) {
                fragment1.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @Override
    public void permissonnDenied() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragment = fragmentManager.getFragments();
        for (Fragment fragment1 : fragment) {
            // There is no break here, unlike in the result forwarding, so every attached
            // WebAppsFragment is asked to close.
            if (fragment1 instanceof WebAppsFragment) {
                ((WebAppsFragment) fragment1).permissonclose();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default back handling never runs. Each
        // attached WebAppsFragment receives the key event instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragment = fragmentManager.getFragments();
            for (Fragment fragment1 : fragment) {
                if (fragment1 instanceof WebAppsFragment) {
                    ((WebAppsFragment) fragment1).onKeyDown(keyCode, event);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void changeBottomView() {
        // The static flag on HomeScreen is set before finishing, whereas finishActivity finishes
        // without setting it.
        HomeScreen.fromWebAppsFinish = true;
        finish();
    }
}
