/*
 * Application subclass that sets up process-wide services at start-up and keeps a static handle to
 * itself for code that has no Context. onCreate stores the instance and application context,
 * builds the Retrofit API interface and starts AppsFlyer attribution. When online, it enqueues a
 * flag request whose reply, under request code 918, stores the login-restriction and Glassbox
 * flags and may start Glassbox recording. It then may exit when running in the background after an
 * earlier destroy, installs a restarting crash handler, registers a ringtone-stopping receiver and
 * configures Amplify with the Cognito auth plugin.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;

import Util.ChannelReceiverUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;

import androidx.appcompat.app.h;
import androidx.appcompat.widget.o0;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.OnAppDestroy;
import com.seldenor.revamplogin.LottiePreloader;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.SessionCallback;
import com.soltefen.mobile.StartupSettings;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import parser.MatriIdFlagResponse;

import retrofit2.Call;
import retrofit2.Response;
import webservice.ApiParamBuilder;

public class BmAppstate extends Application implements ResponseListener {
    /**
     * Assigned in onCreate; getContext and isAppIsInBackground read the stored context through it.
     */
    private static BmAppstate instance;
    private BmApiInterface RetroApiCall;
    private Context context;
    /**
     * Epoch milliseconds of the last crash the handler acted on; zero means none has been handled
     * yet in this process.
     */
    private long currentMillis = 0;
    private Activity mCurrentActivity = null;

    // Touches AppCompat statics so their classes are initialized early.
    static {
        h.c delegateHolder = h.M;
        int widgetFlag = o0.a;
    }

    private void appsFlyerInitiate() {
        // Attribution starts only when the stored member ID is non-null and equals the empty
        // string; any other value, including null, skips AppsFlyer for this launch.
        if (AppState.getInstance().getMemberMatriID() != null && AppState.getInstance().getMemberMatriID().equals(""))
        {
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    // The customer user ID is set again from ANDROID_ID once conversion data
                    // arrives, matching the value set before start below.
                    String androidId =  Settings.Secure.getString(getApplicationContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    AppsFlyerLib.getInstance().setCustomerUserId(androidId);
                    for (String attrName : conversionData.keySet()) {
                        Objects.toString(conversionData.get(attrName));
                    }
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                }
            };
            // The listener must be passed to init before start is called so conversion callbacks
            // reach it.
            AppsFlyerLib.getInstance().init(AppState.getInstance().af_dev_key,conversionListener, getApplicationContext());
            AppsFlyerLib.getInstance().setCurrencyCode("INR");
            // IMEI and Android ID collection by the SDK are switched off; the Android ID is still
            // sent explicitly as the customer user ID.
            AppsFlyerLib.getInstance().setCollectIMEI(false);
            AppsFlyerLib.getInstance().setCollectAndroidID(false);
            String androidId =  Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            AppsFlyerLib.getInstance().setCustomerUserId(androidId);
            // start needs the Application instance, so the application context is cast back to
            // this class.
            AppsFlyerLib.getInstance().start((BmAppstate) getApplicationContext());

        }
    }

    /**
     * Tag for every Glassbox session log line written by sessionCallback.
     */
    private String TAG = "GLASSBOX";

    /**
     * Called only from onReceiveResult when the flag response enables Glassbox; a recording
     * failure is logged and start-up continues without it.
     */
    private void glassBoxInitiate() {
        try {
            StartupSettings.StartupSettingsBuilder builder = StartupSettings.StartupSettingsBuilder.aSettingsBuilder()
                    .withApplicationCtx(this)
                    .withReportUrl(Constants.host("https://report.c1101.gbqofs.io"))
                    .withAppId("YOUR_GLASSBOX_APP_ID")
                    .withCuid("YOUR_GLASSBOX_CUID")
                    .withSessionCallback(sessionCallback)
                    .hybridMode();


            Glassbox.start(builder.build()); // starts the library lifecycle
        } catch (GlassboxRecordingException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            String message = e.getMessage();
        }
    }

    /**
     * An instance field initializer, so it is already assigned when glassBoxInitiate runs even
     * though it is declared below that method.
     */
    private SessionCallback sessionCallback = new SessionCallback() {
        @Override
        public void onSessionInitialized() {
            Config.getInstance().Log(TAG, "onSessionInitialized");
        }

        @Override
        public void onSessionStarted(Map<String, Object> configuration) {
            Config.getInstance().Log( TAG, String.format("onSessionStarted, configuration=%s", configuration));
        }

        @Override
        public void onSessionExcluded(String s, Map<String, Object> map) {
            Config.getInstance().Log( TAG, String.format("onSessionExcluded, reason=%s, configuration=%s", s, map));
        }

        @Override
        public void onSessionWarning(String s) {
            Config.getInstance().Log( TAG, "onSessionWarning, warning=" + s);
        }

        @Override
        public void onSessionFailed(Throwable throwable) {
            Config.getInstance().Log( TAG, String.format("onSessionFailed, throwable=%s", throwable));
        }

        @Override
        public void onConfigurationUpdated(Map<String, Object> map) {

        }

        @Override
        public void onSessionStopped() {
            Config.getInstance().Log (TAG, "onSessionStopped");
        }
    };

    /**
     * Inner class, so it shares currentMillis and reaches the application's context and services.
     */
    public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Class<?> myActivityClass;

        /**
         * The activity class is the one relaunched after a crash.
         */
        public MyExceptionHandler(Class<?> myActivityClass){
            this.myActivityClass = myActivityClass;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Throttles crash handling to once a minute: the first crash is handled, later ones
            // only when more than 60000 ms have passed. Example: last handled at 100000, crash at
            // 130000 gives diff 160000, not below 130000, so nothing is done and the process is
            // not exited here.
            long diff = 0;
            if(currentMillis == 0){
                handleExceptione(e);
            }else {
                diff = currentMillis+60000;
                if ( diff < System.currentTimeMillis()) {
                    handleExceptione(e);
                }
            }
        }

        private void handleExceptione(Throwable e){

            // The timestamp is recorded first so a second crash during this handling falls inside
            // the 60 s window.
            currentMillis = System.currentTimeMillis();
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            e.printStackTrace(printWriter);

            // The FromCrash extra lets the relaunched activity know it follows a crash.
            Intent intent = new Intent(getInstance().getContext(),myActivityClass);
            intent.putExtra("FromCrash", true);
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
            // FLAG_UPDATE_CURRENT replaces extras of an existing intent with the same request code
            // 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The alarm fires 1 ms later, after System.exit below has ended this process, so the
            // activity opens in a fresh process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis()+1, pendingIntent);
            ExceptionTrack.getInstance().TrackLog(e, 1);
            System.exit(0);
        }
    }

    /**
     * Returns the instance stored by onCreate; if none is stored yet, a new object is constructed
     * and kept.
     */
    public static BmAppstate getInstance() {
        if(instance == null){
            instance = new BmAppstate();
        }
        return instance;
    }

    /**
     * Reports background unless some process with foreground importance lists this app's package;
     * any exception is logged and leaves the result true.
     */
    public static boolean isAppIsInBackground() {
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) BmAppstate.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(getInstance().getContext().getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }

        return isInBackground;
    }

    private void registerVolumeReceiver() {
        // Any screen on, screen off or volume change stops the ringtone through Config.
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Config.getInstance().stopRingTone(context);
            }
        };

        try {
            // Both branches build the same filter; API 26 and above register through
            // ChannelReceiverUtils, older versions call registerReceiver directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IntentFilter intFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            ChannelReceiverUtils.registerAppStateReceiver(this, mReceiver, new IntentFilter(intFilter));
        } else {
            IntentFilter intFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                registerReceiver(mReceiver, new IntentFilter(intFilter));
            }
        } catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs once per process while the flag is false; the call gets the APK path and data
        // directory from the application info.
        if (!androidx.multidex.a.b) {
            ApplicationInfo ai = null;
            try {
                try {
                    ai = getApplicationInfo();
                } catch (RuntimeException e) {
                    // Without application info the installation is skipped.
                }
                if (ai != null) {
                    androidx.multidex.a.b(this, new File(ai.sourceDir), new File(ai.dataDir));
                }
            } catch (Exception e) {
                // Any failure is rethrown unchecked with its message, so start-up fails instead of
                // continuing.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    /**
     * Returns null until onCreate has stored the application context.
     */
    public Context getContext() {
        return instance.context;
    }
    /**
     * Holds whatever activity was last passed to setCurrentActivity; null until then.
     */
    public Activity getCurrentActivity(){
        return mCurrentActivity;
    }
    @SuppressLint("VisibleForTests")
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and context must be set first because isAppIsInBackground and other static
        // callers go through getInstance().getContext().
        instance = this;
        context = getApplicationContext();
        LottiePreloader.INSTANCE.preloadLottieAnimation(getApplicationContext());
        RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
        appsFlyerInitiate();
        if(Config.getInstance().isNetworkAvailable()) {
            ApiParamBuilder apiParamBuilder = new ApiParamBuilder();
            // The reply arrives in onReceiveResult under the request code 918 passed to
            // enqueueCall.
            Call<MatriIdFlagResponse> matriIdFlagResponseCall = RetroApiCall.getMatriIdFlag(Constants.constructApiUrlMap(apiParamBuilder.buildParams("Matriidflag")));
            ApiClient.getInstance().enqueueCall(matriIdFlagResponseCall, BmAppstate.this, 918);
        }

        AppState.getInstance().APP_IS_FORGRND = false;
        // Replaces the VM policy with an empty one, so no VM-level StrictMode checks are enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // A launch that starts in the background after the destroy flag was set to 1 exits before
        // the crash handler, receiver or Amplify are set up.
        if((isAppIsInBackground()) && (OnAppDestroy.onAppdestroyed==1)){
            System.exit(0);
        }

        // Installed after the early exit check, so every later uncaught exception relaunches
        // SplashScreenActivity.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(SplashScreenActivity.class));

        registerVolumeReceiver();
        try {
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            // Amplify needs the plugin added before configure; a configuration error is logged and
            // rethrown, failing start-up.
            AmplifyConfiguration config = AmplifyConfiguration.fromConfigFile(getApplicationContext(), R.raw.amplifyconfiguration);
            Amplify.configure(config, getApplicationContext());
        } catch (AmplifyException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Response result, String pageIdentifier) {
        switch (resultCode) {
            // Flags are stored only when ERRORCODE is 0 and RESPONSECODE is 1; otherwise AppState
            // keeps its earlier values.
            case 918:
                try {
                    ApiClient.getInstance();
                    MatriIdFlagResponse matriIdFlagResponse = (MatriIdFlagResponse) ApiClient.parseResponse(result, MatriIdFlagResponse.class);
                    if (matriIdFlagResponse.ERRORCODE == 0) {
                        if (1 == matriIdFlagResponse.RESPONSECODE) {
                            AppState.getInstance().setMatriIdRestrictedFlag(matriIdFlagResponse.getMATRIDLOGINRESTRICTED());
                            // Glassbox starts only here, so with no network at launch or a failed
                            // request recording never begins.
                            if(matriIdFlagResponse.getGlassBox()) {
                                AppState.getInstance().setGlassBoxFlag(true);
                                glassBoxInitiate();
                            }
                            else
                                AppState.getInstance().setGlassBoxFlag(false);
                        }
                    }
                } catch (IOException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                    // A parse failure is rethrown unchecked after logging, which crashes into the
                    // handler installed in onCreate.
                    throw new RuntimeException(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Errors are ignored, leaving the AppState flags unchanged.
     */
    @Override
    public void onReceiveError(int resultCode, String display) {

    }
    public void setCurrentActivity(Activity activity){
        mCurrentActivity = activity;
    }
}
