/*
 * Runs the app's launch screen: it sets up the login view model, notification channels, a
 * right-hand drawer used for picking a country, install-referrer capture and a first-launch
 * reminder, then hands the collected login input to the view model. onCreate registers the
 * LiveData observers in handleLiveData first; the view model's calls (token generation, the
 * restriction flag, dynamic data) and the stored user name then flow back through them into
 * AppState and PreferenceStore. The companion object holds process-wide token and flag state that
 * other screens read and write, and onResume reads closeApp to finish this screen.
 */
package com.seldenor.revamplogin

import Util.ApiCompatHelper
import Util.ChannelReceiverHelper
import Util.DialogUtil

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.apollographql.apollo3.api.Optional
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.PushNotificationWorker
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ArrayClassNew
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.VersionControl
import com.seldenor.databinding.ActivitySplashScreenBinding
import com.seldenor.home.BaseActivityHome

import renlenor.renlenor.type.Country
import renlenor.renlenor.type.UserIdType

import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

import storage.PreferenceStore

/**
 * Also serves as the callback for RegSearchSelectListNew, whose chosen item arrives in
 * getUserSelectedVal.
 */
class SplashScreenActivity : BaseActivityHome(), RegSearchSelectListNew.RegSearchListInterfaceNew {

    private val exe_track = ExceptionTrack.getInstance()
    var SENDERID: String = ""
    var logincount = 0
    private var splashBinding: ActivitySplashScreenBinding? = null
    private lateinit var loginViewModel: LoginViewModel
    private val sharedPrefs = PreferenceStore.getInstance()
    private lateinit var navController: NavController
    private lateinit var mDrawerLayout: DrawerLayout
    private lateinit var rightFrame: FrameLayout

    /**
     * Set from applicationContext on first use in onCreate or onResume; the cast throws
     * ClassCastException if the application object is not a BmAppstate.
     */
    private var appstate : BmAppstate?= null

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(splashBinding!!.root)
        Constants.transparentStatusbar(this@SplashScreenActivity)
        loginViewModel = ViewModelProvider(this@SplashScreenActivity).get(LoginViewModel::class.java)
        // LiveData delivers values only while the activity is at least STARTED, so anything the
        // view model posts during onCreate reaches these observers once the activity starts.
        handleLiveData()
        loginViewModel.generateToken("splash")

        createNotificationChannels()

        // Must run before scheduleNotification, which reads "app_install_date" to time the first
        // reminder.
        Constants.saveAppInstallDate()

        /**
         * Check for the Activity Not Root and Action Main & Launcher
         */
        if (!isTaskRoot) {
            val intent = getIntent()
            val action = intent.getAction()
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        if(appstate == null){
            appstate = applicationContext as BmAppstate
        }

        val refreshTokenLM = Objects.toString(PreferenceStore.getInstance().get("", "AccessRefreshToken"))

        // Sizes the right-hand panel to the device width reported by Config, so the opened drawer
        // covers the whole screen.
        splashBinding!!.forgotRightMenuFrame.layoutParams.width =
            Config.getInstance().getDeviceWidth(this)

        splashBinding!!.forgotDrawer.closeDrawer(splashBinding!!.forgotRightMenuFrame)
        val mDrawerToggle = object : androidx.appcompat.app.ActionBarDrawerToggle(
            this, splashBinding!!.forgotDrawer,
             R.string.drawer_open, R.string.drawer_close
        ) {
            // Hides the soft keyboard from whichever view still has focus once the drawer is
            // closed, so it does not stay over the splash content.
            override fun onDrawerClosed(view: View) {
                try {
                    val inputManager =
                        applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (currentFocus != null) inputManager.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDrawerOpened(drawerView: View) {
            }
        }
        splashBinding!!.forgotDrawer.addDrawerListener(mDrawerToggle)
        splashBinding!!.forgotDrawer.closeDrawers()
        navController = findNavController(R.id.container)

        AppState.getInstance().getCountryCode(this@SplashScreenActivity)
        installReferrerClient()
        appsflyercheck()

        // Offline, neither the restriction flag nor dynamic data is requested; only a toast is
        // shown, and the rest of onCreate still runs.
        if(Config.getInstance().isNetworkAvailable()) {
            loginViewModel.MatriIdRestrictionFlagApiCall()
            // Dynamic data is fetched only when VersionControl reports that not all of its files
            // exist; the result is saved by the dynamicDataList observer.
            if (!VersionControl.CheckAllfileExistance()) loginViewModel.getDynamicData()
        } else {
        val msg_alert = resources.getString(R.string.we_are_unable_to_connect_to_the_server_please_try_again)
            Toast.makeText(this@SplashScreenActivity, msg_alert, Toast.LENGTH_LONG).show()
        }

        // For either of these two blocked-login states the saved user name is pushed into
        // loginUserName, which makes the loginUserName observer build the matching userId before
        // the login input is assembled.
        if (AppState.getInstance().failureCounts == "LOGIN_FAILED_ATTEMPT_4_AND_PROFILE_BLOCKED_30MINS" ||
            AppState.getInstance().failureCounts == "LOGIN_FAILED_ATTEMPT_7_AND_PROFILE_BLOCKED_30DAYS"
        ) {
            loginViewModel.loginUserName.value = PreferenceStore.getInstance().get("", "user_name").toString()
        }
        loginViewModel.constructloginInput()
    }

    /**
     * Replaces the stored intent so later reads of intent, such as intent.data in appsflyercheck,
     * see the newest launch rather than the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    private fun handleLiveData(){

        // Rebuilds the view model's userId whenever the entered name changes, filling only the
        // field that matches userIdType: email, phone with the chosen country, or id. Any other
        // type shows a toast and leaves userId unchanged.
        loginViewModel.loginUserName.observe(this@SplashScreenActivity, Observer { newData ->
            val validInput = loginViewModel.loginUserName.value
            when (loginViewModel.userIdType) {
                UserIdType.EMAIL -> {
                    loginViewModel.userId.value =
                        renlenor.renlenor.type.UserId(type = loginViewModel.userIdType, email = Optional.presentIfNotNull(loginViewModel.loginUserName.value))
                }

                UserIdType.PHONE_NUMBER -> {
                    loginViewModel.userId.value =
                        renlenor.renlenor.type.UserId(
                            type = loginViewModel.userIdType,
                            phone = Optional.presentIfNotNull(loginViewModel.loginUserName.value),
                            country = Optional.presentIfNotNull(loginViewModel.country)
                        )
                }
                UserIdType.MATRIID -> {
                    loginViewModel.userId.value =
                        renlenor.renlenor.type.UserId(type = loginViewModel.userIdType, id = Optional.presentIfNotNull(loginViewModel.loginUserName.value))
                }
                else -> {
                    Toast.makeText(this@SplashScreenActivity, "Invalid User Type", Toast.LENGTH_LONG).show()
                }
            }

        })

        // Mirrors the server's glassBox and restriction values into AppState and the view model.
        // MATRIDLOGINRESTRICTED is a string, and toBoolean is true only for "true" in any case, so
        // "TRUE" gives true while "1" or "yes" gives false.
        loginViewModel.matriIdRestrictDataList.observe(this@SplashScreenActivity, Observer { newData ->
            if(newData.glassBox){
                AppState.getInstance().setGlassBoxFlag(true)
            }else{
                AppState.getInstance().setGlassBoxFlag(false)
            }
            AppState.getInstance().setMatriIdRestrictedFlag(newData.MATRIDLOGINRESTRICTED.toBoolean())
            val restrictedflag = newData.MATRIDLOGINRESTRICTED.toBoolean()
            loginViewModel.matriIdRestriction.value = restrictedflag
        })

        loginViewModel.dynamicDataList.observe(this@SplashScreenActivity, Observer { newData ->
            if (newData.RESPONSECODE == 1) VersionControl.saveNewVersionObjectsasJson(this@SplashScreenActivity, newData)
        })

        // Stores the device token in memory and in preferences; a null value becomes the text
        // "null" in AppState through toString.
        loginViewModel.deviceToken.observe(this@SplashScreenActivity, Observer { newData ->
            AppState.getInstance().fcmregId = newData.toString()
            PreferenceStore.getInstance().put("fcmregistration_id", newData)
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // The denial count persists across launches. For example, denials one and two only
            // increment it, the third makes it 3 and opens the settings prompt, and any later
            // grant resets it to 0.
            99 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PreferenceStore.getInstance().put("notificationCount", 0)
                } else {
                    val notificationCount = PreferenceStore.getInstance().get(0, "notificationCount") as Int
                    PreferenceStore.getInstance().put("notificationCount", notificationCount +1)
                    val count = PreferenceStore.getInstance().get(0, "notificationCount") as Int
                    if (count >= 3) {
                        com.seldenor.common.Constants.showPermissionSettings(this@SplashScreenActivity,"Notification")
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Registers four channels, on API 26 and above only, because NotificationChannel does not
     * exist below that level; the last one is built with createHighPriorityChannel. Creating a
     * channel whose ID already exists does not duplicate it, so running this on every launch is
     * harmless.
     */
    private fun createNotificationChannels() {
        var notificationChannel: NotificationChannel?

        /*
        * User Communications Channel
        * */
        var NOTIFICATION_CHANNEL_ID = getString(R.string.channel_user_comm_id)
        var NOTIFICATION_CHANNEL_NAME = getString(R.string.channel_user_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = ChannelReceiverHelper.createChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME
            )
            ApiCompatHelper.clearDescription(notificationChannel)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        /*
        * System communications Channel
        * */
        NOTIFICATION_CHANNEL_ID = getString(R.string.channel_system_comm_id)
        NOTIFICATION_CHANNEL_NAME = getString(R.string.channel_system_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = ChannelReceiverHelper.createChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME
            )
            ApiCompatHelper.clearDescription(notificationChannel)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        /*
        * Payment communications Channel
        * */
        NOTIFICATION_CHANNEL_ID = getString(R.string.channel_payment_comm_id)
        NOTIFICATION_CHANNEL_NAME = getString(R.string.channel_payment_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = ChannelReceiverHelper.createChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME
            )
            ApiCompatHelper.clearDescription(notificationChannel)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        /*
        * WVMP communications Channel
        * */
        NOTIFICATION_CHANNEL_ID = getString(R.string.channel_wvmp_comm_id)
        NOTIFICATION_CHANNEL_NAME = getString(R.string.channel_wvmp_comm_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = ChannelReceiverHelper.createHighPriorityChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME
            )
            ApiCompatHelper.clearDescription(notificationChannel)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Runs on every API level, after the channel setup.
        DialogUtil.dismissAll(this@SplashScreenActivity)
    }

    /**
     * Always opens the drawer, but only selection 1 loads the country list into it; any other
     * value shows whatever the frame already holds.
     */
    fun LoadRightFragment(selection: Int) {
        Config.getInstance().hideSoftKeyboard(this@SplashScreenActivity)
        splashBinding!!.forgotDrawer.openDrawer(splashBinding!!.forgotRightMenuFrame)
        if (selection == 1) {
            val ft: FragmentTransaction  = supportFragmentManager.beginTransaction()
            ft.replace(R.id.forgot_right_menu_frame, RegSearchSelectListNew())
            ft.commit()
        }
    }

    /**
     * Process-wide state shared with other screens; values survive while the process lives, not
     * across restarts.
     */
    companion object {
        var closeApp = false
        var tokenExpiresIn = 0
        var accessToken: String = ""
        var refreshToken: String = ""
        var deeplinkingUrl: String = ""
        var confirm_mobile: String = ""
        var firstLogin = true
        var retroTimerFlag = 1
        var nodeRetroTimerFlag = 1
        var GammogaEnableFlag =false
        var baseUrl =""
        /**
         * Resets every stored token field to empty or zero and marks the token as not held in
         * temporary storage; the generated-on time is reset as the text "0".
         */
        fun emptyTokenValues () {
            AppState.getInstance().setAccessToken("")
            AppState.getInstance().setAccessRefreshToken("")
            AppState.getInstance().setAccessTokenExpiresIn(0)
            AppState.getInstance().setencId("")
            AppState.getInstance().setMemberTokenID("")
            AppState.getInstance().setAccessTokenGeneratedOn("0")
            AppState.getInstance().setTokenOnTempStorage(false)
        }
        /**
         * Moves the staged accessToken, refreshToken and tokenExpiresIn into AppState, stamps the
         * generation time in whole seconds (5,999 ms becomes "5"), then clears the staged values
         * so they cannot be applied twice. Callers must set the staged fields before calling this.
         */
        fun updateTokenValues () {
            val timestamp = System.currentTimeMillis() / 1000
            AppState.getInstance().setAccessToken(accessToken,1)
            AppState.getInstance().setAccessRefreshToken(refreshToken,1)
            AppState.getInstance().setAccessTokenExpiresIn(tokenExpiresIn,1)
            AppState.getInstance().setAccessTokenGeneratedOn(timestamp.toString(),1)
            accessToken = ""
            refreshToken = ""
            tokenExpiresIn = 0
        }
    }

    /**
     * Runs only with a network connection. The tracking calls are made only when the member ID is
     * exactly empty, and any exception they throw is logged rather than stopping the launch.
     */
    private fun appsflyercheck() {
        if (Config.getInstance().isNetworkAvailable()) {
            try {
                if (AppState.getInstance().getMemberMatriID() != null) {
                    if (AppState.getInstance().getMemberMatriID() == "") {
                        com.google.ads.conversiontracking.a.a(applicationContext, intent.data)
                        androidx.camera.camera2.internal.compat.workaround.u.n(
                            applicationContext,
                            resources.getString(R.string.conversion_id)
                        )
                    }
                }
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }

            val scheduledFlag = sharedPrefs.get(false, "notification_scheduled") as Boolean
            val matriId = AppState.getInstance().getMemberMatriID()
            // The first reminder is scheduled at most once: only for users without a member ID,
            // and only until the "notification_scheduled" flag is set.
            if ((matriId.isNullOrEmpty()) && !scheduledFlag) {
                scheduleNotification()
            }

        }
    }

    /**
     * Aims the reminder at four hours after the stored install time. For example, if the app was
     * installed 1 hour ago the delay is 3 hours (10,800,000 ms).
     */
    private fun scheduleNotification() {
        val fourHoursInMillis = TimeUnit.HOURS.toMillis(4)
        val installDate = sharedPrefs.get(0L, "app_install_date") as Long
        val reminderTime = installDate + fourHoursInMillis - System.currentTimeMillis()

        val reminderWork = OneTimeWorkRequest.Builder(PushNotificationWorker::class.java)
            .setInitialDelay(reminderTime, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString("task_tag", "first_reminder")
                    .build()
            )
            .build()

        WorkManager.getInstance(applicationContext).enqueue(Collections.singletonList(reminderWork))
        // The flag is written only after enqueueing, so an exception from WorkManager leaves it
        // unset and a later launch will try again.
        sharedPrefs.put("notification_scheduled", true)
    }

    /**
     * Closes the drawer with animation, then stores the picked item's value and key. The key is
     * passed to Country.valueOf, which throws IllegalArgumentException if it is not exactly the
     * name of a Country constant; a null item throws at acn!!.
     */
    override fun getUserSelectedVal(acn: ArrayClassNew?) {
        splashBinding!!.forgotDrawer.closeDrawer(splashBinding!!.forgotRightMenuFrame, true)

        /*
        * CountryList Section
        * */
        loginViewModel.countrySelectedVal.value = acn!!.value.toString()
        loginViewModel.countrySelectedkey.value = acn.key.toString()
        val countrySelVal = loginViewModel.countrySelectedVal.value
        loginViewModel.country = Country.valueOf(acn.key.toString())
        val loginCountry = Objects.toString(loginViewModel.country)

    }

    override fun onResume() {
        super.onResume()
        if(appstate == null){
            appstate = applicationContext as BmAppstate
        }
        // Another screen can set closeApp to make this splash finish when it comes back to the
        // foreground; the flag is cleared first so it acts only once.
        if (closeApp) {
            closeApp = false
            finish()
        }
    }

    override fun onStop() {
        super.onStop();
        try{
            // The keyboard is hidden when the screen stops; any failure is only printed so onStop
            // cannot crash.
            Config.getInstance().hideSoftKeyboard(this@SplashScreenActivity)
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }
    private var referrerClient: InstallReferrerClient? = null
    /**
     * Connects to the install-referrer service asynchronously; the result arrives on the listener,
     * and any response other than OK is ignored.
     */
    private fun installReferrerClient() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient?.run {
            startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                var referrerUrl = installReferrer.installReferrer
                                referrerUrl = Config.getInstance().bmUrlDecode(referrerUrl)
                                // Replaces separators in the decoded referrer so it can be stored
                                // as one value, e.g. "a=1&b=2" becomes "a$$1~~b$$2".
                                referrerUrl = referrerUrl!!.replace("=", "\$\$")
                                referrerUrl = referrerUrl.replace("&", "~~")
                                if (referrerUrl != null && !referrerUrl.equals("")) {
                                    // The same referrer is saved under both campaign keys and then
                                    // sent to analytics with a "referrer::" prefix.
                                    PreferenceStore.getInstance().put("CampaignTypeCustom",referrerUrl)
                                    PreferenceStore.getInstance().put("RegCampaignTypeCustom",referrerUrl)
                                }
                                AnalyticsManager.sendEvent("Campaign", "referrer::$referrerUrl", "Click")
                                AnalyticsManager.sendCampaign("referrer::$referrerUrl")
                                // The connection is closed only here, after the referrer has been
                                // read and sent.
                                endConnection()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {

                }
            })

        }
    }


}
