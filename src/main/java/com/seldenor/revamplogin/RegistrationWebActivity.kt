/*
 * Hosts a WebAppsFragment on the registration screen. It also refreshes dynamic version data
 * through LoginViewModel when a new version is flagged or required files are missing. onCreate
 * inflates the layout, sets the companion-held clients and the static activity reference, and adds
 * the fragment. It then observes dynamicDataList before it may start getDynamicData. Permission
 * results, activity results, permission denial and the back key go to the hosted WebAppsFragment,
 * while the connection callbacks and changeBottomView do nothing.
 */
package com.seldenor.revamplogin

import Util.DialogUtil

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.VersionControl
import com.seldenor.databinding.ActivityRegistrationWebBinding
import com.seldenor.home.BaseActivityHome
import com.seldenor.view.webapps.WebAppsFragment
import com.google.android.gms.auth.api.identity.o
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class RegistrationWebActivity : BaseActivityHome(), WebAppsFragment.WebAppsFragmentCallback,
    GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * The connection callbacks are left empty, so connection events cause no action here.
     */
    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    override fun changeBottomView() {
    }

    /**
     * Called through WebAppsFragmentCallback to close this activity.
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * Companion fields live for the whole process and outlive any single instance, so each
     * onCreate overwrites them.
     */
    companion object {
        var mGoogleApiClient: com.google.android.gms.auth.api.identity.c? = null
        var signInClient: com.google.android.gms.auth.api.identity.f? = null
        var registrationWebActivity: Activity? = null
    }

    private var registrationWebBinding: ActivityRegistrationWebBinding? = null
    private var loginViewModel: LoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationWebBinding =
            ActivityRegistrationWebBinding.inflate(layoutInflater)
        setContentView(registrationWebBinding!!.root)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        mGoogleApiClient =  com.google.android.gms.internal.auth_api.e(this, this, com.google.android.gms.internal.auth_api.e.k, com.google.android.gms.auth.api.identity.j(), com.google.android.gms.common.api.d.a.c).also {
            com.google.android.gms.internal.auth_api.n.a()
        }

        signInClient =  com.google.android.gms.internal.auth_api.j(this, o())

        registrationWebActivity = this

        val webAppsFragment = WebAppsFragment.getInstance(this)
        webAppsFragment.setArguments(intent.extras)
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.add(registrationWebBinding!!.flWepApps.id, webAppsFragment, "WebAppsFragment")
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction may then be lost on restore.
        ft.commitAllowingStateLoss()
        var dynamicDataObserver = loginViewModel!!.dynamicDataList
        // Every result first closes the shared progress dialog, and exceptions from cancel or
        // dismiss are swallowed.
        dynamicDataObserver.observe(this,{
            try {
                if (DialogUtil.progressDialog != null && DialogUtil.progressDialog!!.isShowing) {
                    DialogUtil.progressDialog!!.cancel()
                    DialogUtil.progressDialog!!.dismiss()
                }
            } catch (e: Exception) {
            }

            // Success means RESPONSECODE 1 with ERRCODE 0. For example, RESPONSECODE 1 with
            // ERRCODE 5 is sent to analytics and nothing is saved.
            if (!(it.RESPONSECODE == 1 && it.ERRCODE == 0)) {
                AnalyticsManager.sendErrorCode(it.ERRCODE, Constants.str_ExURL, "Login")
            } else {
                VersionControl.saveNewVersionObjectsasJson(this, it)
                // The catalog version is recorded only when all files exist after saving;
                // otherwise a toast reports the missing files.
                if (VersionControl.CheckAllfileExistance()) {
                    AppState.getInstance().catlogueVersion = loginViewModel!!.catalogVersion
                } else {
                    Toast.makeText(
                        this,
                        R.string.no_sup_file,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Cleared on success and failure alike, so this flag no longer forces a fetch.
            AppState.getInstance().New_Version_Update = false

        } )
        // The observer is attached before the fetch starts, and the fetch runs only when the flag
        // is set or a file is missing.
        if (AppState.getInstance().New_Version_Update || !VersionControl.CheckAllfileExistance()) loginViewModel!!.getDynamicData()
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed later.
        if (registrationWebActivity === this) registrationWebActivity = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first WebAppsFragment found receives the result.
        for (frag in supportFragmentManager.fragments) {
            if (frag is WebAppsFragment) {
                frag.onRequestPermissionsResult(requestCode, permissions, grantResults)
                break
            }
        }
    }

    override fun permissonnDenied() {
        // Unlike the forwarding methods, this calls permissonclose on every WebAppsFragment.
        for (frag in supportFragmentManager.getFragments()) {
            if (frag is WebAppsFragment) {
                frag.permissonclose()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is WebAppsFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
                break
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed by returning true, so super never sees it, and each
        // WebAppsFragment receives the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (frag in supportFragmentManager.getFragments()) {
                if (frag is WebAppsFragment) {
                    frag.onKeyDown(keyCode, event)
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
