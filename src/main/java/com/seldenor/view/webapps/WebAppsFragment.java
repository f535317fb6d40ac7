package com.seldenor.view.webapps;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.seldenor.AppState;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.login.LoginObserver;
import com.seldenor.revamplogin.LoginViewModel;
import com.truecaller.android.sdk.oAuth.TcSdk;
import com.truecaller.android.sdk.oAuth.TcSdkOptions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import renlenor.renlenor.GetAwsSessionIdQuery;

/**
 * A web-apps page: shows the page whose URL the host passes (Constants.KEY_WEBAPPS_WEBVIEW_URL). Back
 * goes back in the page's history, then closes the host. The page's events reach WebAppEvents (the
 * bridge "onWebAppsClick").
 */
public class WebAppsFragment extends Fragment {

    /** What the host does for the page. */
    public interface WebAppsFragmentCallback {
        void finishActivity();

        void permissonnDenied();

        void changeBottomView();
    }

    private WebAppsFragmentCallback callback;
    private WebView webView;
    GetAwsSessionIdQuery.Data awsSessionIdData;

    /** The web intermediate page's state: 1 while it waits on a payment popup, 2 once the popup closed (RetryPayment). */
    public static int InterMediatePageStatus = 0;

    /** The page that asked for a photo upload ("FMSAddPhoto" from a blocked profile), and "failure" once an upload failed. */
    public static String source = "";
    public static String isPhotUploaded = "";
    /** webapps: the reason of a failed UPI payment, handed to the page's PaymentFailure(). */
    public static String UPIFailureReason = "";

    /** Posted once the page's view is made (the merged runnable androidx.activity.q, case 17): loads the page's URL. */
    public static void runPosted(WebAppsFragment target) {
        String url = target.getArguments() == null ? null : target.getArguments().getString(Constants.KEY_WEBAPPS_WEBVIEW_URL);
        if (target.webView != null && url != null && !url.isEmpty()) target.webView.loadUrl(url);
    }

    /** A failed task handed over by a merged listener (Util.CommonHelper): reported. */
    public static void handleFailure(Exception e) {
        com.seldenor.common.ExceptionTrack.getInstance().TrackLog(e);
    }

    public static WebAppsFragment getInstance(Activity host) {
        WebAppsFragment fragment = new WebAppsFragment();
        fragment.callback = (WebAppsFragmentCallback) host;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentWebAppsBinding.inflate(inflater, container, false);
        webView = mBinding.wvWebApps;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppEvents(this), "onWebAppsClick");
        webView.post(new androidx.activity.q(this, 17));
        return mBinding.getRoot();
    }

    // webapps: the page's view, and the handlers the merged relays and runnables
    // (ActivityResultRelay, FragmentResultRelay, IntentTaskRelay, EventForwardRunnable*) call.
    public FragmentWebAppsBinding mBinding;
    /** The PKCE code verifier of the Truecaller sign-in the page started (TruecallerCallback). */
    public String codeVerifier = "";
    /** Hands the SMS code the page asked for (getOtpPrefill) to the page; unregistered with the page's view. */
    OtpPrefillReceiver otpReceiver;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (otpReceiver != null) requireActivity().unregisterReceiver(otpReceiver);
        otpReceiver = null;
    }

    /** Calls the page's function fn with obj. */
    void sendToPage(String fn, JSONObject obj) {
        if (mBinding != null) mBinding.wvWebApps.loadUrl("javascript:" + fn + "(" + obj + ")");
    }

    /** A result for the page: {"event": event, "data": data} to the page's appEventResponse. */
    void sendAppEvent(String event, Object data) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("event", event);
            obj.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            return;
        }
        sendToPage("appEventResponse", obj);
    }

    /** The page's object that holds its fragment (OtpPrefillReceiver reads events.fragment). */
    public static class WebAppEvents {
        public final WebAppsFragment fragment;

        public WebAppEvents(WebAppsFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The page's events ({"event_name": …}): "WebViewURL" of Type "PaymentPage" opens the
         * payment page (PaymentWebViewActivity) at URL; "getAwsSessionId" asks for a face-liveness
         * session, answered to the page's awsSessionIdResponse; "getOtpPrefill" asks for the SMS code
         * that comes next, answered to otpPrefillResponse (OtpPrefillReceiver); "getTruecaller" asks
         * Truecaller for a sign-in, answered to truecallerResponse (TruecallerCallback).
         */
        @JavascriptInterface
        public void onResponse(String resJson) {
            try {
                JSONObject received = new JSONObject(resJson);
                String event = received.getString("event_name");
                if ("WebViewURL".equals(event) && "PaymentPage".equals(received.optString("Type"))) {
                    fragment.startActivity(new Intent(fragment.getActivity(), PaymentWebViewActivity.class)
                            .putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, received.getString("URL")));
                } else if ("getAwsSessionId".equals(event)) {
                    fragment.requireActivity().runOnUiThread(() -> {
                        LoginViewModel model = new ViewModelProvider(fragment).get(LoginViewModel.class);
                        model.getAwsSessionIdData().removeObservers(fragment);
                        model.getAwsSessionIdData().observe(fragment, new LoginObserver(fragment, 3));
                        model.getAwsSessionId();
                    });
                } else if ("getOtpPrefill".equals(event)) {
                    // As the registration's mobile verification: the code cleared, the next SMS
                    // code goes to the page.
                    AppState.getInstance().smscode = "";
                    AppState.getInstance().sendotp_topage = true;
                    if (AppState.getInstance().receiver_timedout) {
                        AppState.getInstance().receiver_timedout = false;
                        Config.getInstance().startSmsReceiver(fragment.getActivity());
                    }
                    if (fragment.otpReceiver != null) fragment.requireActivity().unregisterReceiver(fragment.otpReceiver);
                    fragment.otpReceiver = new OtpPrefillReceiver(this);
                    Util.ChannelReceiverHelper.registerReceiverOnActivity(fragment.requireActivity(), fragment.otpReceiver, new IntentFilter("EDITMOBILE_SMSRECEIVED"));
                } else if ("getTruecaller".equals(event)) {
                    byte[] random = new byte[32];
                    new java.security.SecureRandom().nextBytes(random);
                    fragment.codeVerifier = android.util.Base64.encodeToString(random, android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
                    TcSdk.init(new TcSdkOptions.Builder(fragment.requireContext(), new TruecallerCallback(fragment)).build());
                    TcSdk.getInstance().getAuthorizationCode(fragment.requireActivity());
                }
            } catch (JSONException e) {
                handleFailure(e);
            }
        }

        /** A saved value the page asked for (as PaymentWebViewActivity's getSharedPrefResponse). */
        public static void dispatchEventPayload(WebAppEvents events, JSONObject payload) {
            events.fragment.sendToPage("getSharedPrefResponse", payload);
        }

        /** The JSON cache the page asked for (getWebJsonResponse). */
        public static void deliverEventPayload(WebAppEvents events, JSONObject payload) {
            events.fragment.sendToPage("getWebJsonResponse", payload);
        }

        /** enableTransparent: a transparent status bar (useDarkIcons). */
        public static void processEventPayload(WebAppEvents events, JSONObject payload) {
            Constants.transparentStatusbar(events.fragment.requireActivity(), payload.optBoolean("useDarkIcons", false));
        }

        /** disableTransparent: the status bar of the given colour again. */
        public static void applyEventPayload(WebAppEvents events, JSONObject payload) {
            Constants.resetStatusBar(events.fragment.requireActivity(), Color.parseColor(payload.optString("color", "#FFFFFF")), payload.optBoolean("useDarkIcons", true));
        }

        public static void handleEventPayload(WebAppEvents events, JSONObject payload) {
            events.fragment.sendAppEvent("handle", payload);
        }

        public static void forwardEventPayload(WebAppEvents events, JSONObject payload) {
            events.fragment.sendAppEvent("forward", payload);
        }

        public static void relayEventPayload(WebAppEvents events, JSONObject payload) {
            events.fragment.sendAppEvent("relay", payload);
        }

        public static void consumeEventPayload(WebAppEvents events, JSONObject payload) {
            events.fragment.sendAppEvent("consume", payload);
        }
    }

    public static void handleFragmentPayload(WebAppsFragment fragment, JSONObject payload) {
        fragment.sendAppEvent("fragment", payload);
    }

    public static void processFragmentPayload(WebAppsFragment fragment, JSONObject payload) {
        fragment.sendAppEvent("process", payload);
    }

    /** A UPI app's outcome (WebAppsActivity in upi_url mode): as PaymentWebViewActivity's request 225. */
    public static void handleActivityResult(WebAppsFragment fragment, ActivityResult result) {
        Intent data = result.getData();
        String response = data == null ? null : data.getStringExtra("response");
        if (fragment.mBinding != null) {
            fragment.mBinding.wvWebApps.evaluateJavascript("upiPaymentGatewayResponse(" + JSONObject.quote(response != null ? response : "Transaction failed or canceled") + ")", null);
        }
    }

    /** A photo upload finished (ImageUploadParams' listener): isPhotUploaded as the upload went; a toast tells how, and the upload's dialog closes. */
    public void onReceive(Intent intent) {
        boolean uploaded = intent != null && intent.getBooleanExtra("isPhotoUploaded", false);
        isPhotUploaded = uploaded ? "success" : "failure";
        sendAppEvent("photoUpload", uploaded);
        Util.MediaUploadHelper.postSingleFlagTask(requireActivity(), uploaded);
    }

    /** Items picked for the page (a multiple-pick result). */
    public static void handleListResult(WebAppsFragment fragment, List list) {
        JSONArray picked = new JSONArray();
        if (list != null) for (Object o : list) picked.put(String.valueOf(o));
        fragment.sendAppEvent("listResult", picked);
    }

    public static void handleFragmentResult(WebAppsFragment fragment, String key, Bundle bundle) {
        JSONObject obj = new JSONObject();
        if (bundle != null) {
            for (String k : bundle.keySet()) {
                try {
                    obj.put(k, String.valueOf(bundle.get(k)));
                } catch (JSONException ignored) {
                }
            }
        }
        fragment.sendAppEvent(key, obj);
    }

    /** A system picker (e.g. the phone number hint) to show: started for a result. */
    public static void handlePendingIntent(WebAppsFragment fragment, PendingIntent pendingIntent) {
        try {
            fragment.requireActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 0, null, 0, 0, 0);
        } catch (android.content.IntentSender.SendIntentException e) {
            handleFailure(e);
        }
    }

    public static void handleIntentResult(WebAppsFragment fragment, Intent intent) {
        fragment.sendAppEvent("intentResult", intent == null ? null : intent.toUri(0));
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else if (callback != null) callback.finishActivity();
    }

    /** A permission the page asked for was refused: the page closes. */
    public void permissonclose() {
        if (callback != null) callback.finishActivity();
    }

    public static void onAwsSessionIdData(WebAppsFragment target, GetAwsSessionIdQuery.Data data) {
        target.awsSessionIdData = data;
        JSONObject obj = new JSONObject();
        try {
            obj.put("sessionId", data == null || data.getAwsFaceRekognitionCreateLivenessSession() == null
                    ? "" : data.getAwsFaceRekognitionCreateLivenessSession().getSessionId());
        } catch (JSONException e) {
            return;
        }
        target.sendToPage("awsSessionIdResponse", obj);
    }

    /** discover (AddHobbiesObserver's default case): a new URL for the page, which then loads it. */
    public static void onUrlChanged(WebAppsFragment target, String url) {
        if (target.webView != null && url != null && !url.isEmpty()) target.webView.loadUrl(url);
    }
}
