/*
 * Observes login-log results and, after an invalid logout, resets both logout flags and empties
 * the stored token values.
 */
package com.seldenor.revamplogin

import androidx.lifecycle.Observer

import renlenor.renlenor.AddToLoginLogMutation.AddToLoginLogData

import com.seldenor.AppState

object InvalidLogoutObserver : Observer<AddToLoginLogData?> {
    override fun onChanged(value: AddToLoginLogData?) {
        // A null value or a cleared flag skips everything, so later emissions do nothing until the
        // flag is set again.
        if (value!=null && AppState.getInstance().invalidlogout) {
            AppState.getInstance().invalidlogout = false
            AppState.getInstance().mailerlogout = false
            SplashScreenActivity.emptyTokenValues()
        }
    }
}
