package com.seldenor.common;

import android.app.Activity;
import android.content.Context;
import android.media.Ringtone;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.seldenor.BmAppstate;
import com.seldenor.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import storage.PreferenceStore;

/**
 * Device and network helpers shared by every screen.
 */
public class Config {
    private static Config instance;

    /** The ringtone playing for an incoming call, if any. */
    public Ringtone ringtone;

    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    private static Context context() {
        return BmAppstate.getInstance().getContext();
    }

    public void Log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Whether a network connection is up. */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Tells the member that the server could not be reached. */
    public void reportNetworkProblem() {
        Toast.makeText(context(), R.string.we_are_unable_to_connect_to_the_server_please_try_again, Toast.LENGTH_LONG).show();
    }

    public void stopRingTone(Context context) {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    /** Keeps the day (yyyyMMdd) of the last shortlist sent after a request 1032. */
    public void saveShortList2EIDate() {
        PreferenceStore.getInstance().put("ShortList2EIDate",
                new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(new java.util.Date()));
    }

    public int getDeviceWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** The device's id (ANDROID_ID). */
    public Object getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String bmUrlEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public String bmUrlDecode(String text) {
        try {
            return text == null ? null : URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The form in which phone numbers, e-mails and passwords are sent: Base64 (no wrap) of the
     * UTF-8 text; the server reverses it. key is unused.
     */
    public String encryptmymobilenumber(String text, String key) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
