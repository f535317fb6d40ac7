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

    // regHome: error text of a server ERRCODE, SMS retriever start.
    /**
     * The text for a server error code: the string "error" + code when the app has one, else
     * fallback when given, else the general error text with the code.
     */
    public String DisplayError(Context context, int errCode, String fallback) {
        int id = context.getResources().getIdentifier("error" + errCode, "string", context.getPackageName());
        if (id != 0) {
            return context.getString(id);
        }
        if (fallback != null && !fallback.isEmpty()) {
            return fallback;
        }
        return context.getString(R.string.error_default, errCode);
    }

    /**
     * Starts listening for the OTP SMS. The SMS Retriever of Play services can't be had here, so
     * the app's SmsReceiver gets the message broadcast directly; this only clears the time-out
     * flag of an earlier wait.
     */
    public void startSmsReceiver(Context context) {
        com.seldenor.AppState.getInstance().receiver_timedout = false;
    }
    // vpDialogs: member status check, toasts, contact details from the server, a photo for an intent.
    /** Keeps the member's account status from a reply (3: the member's e-mail address bounced). */
    public void updateMemberStatusInShared(int status, Context context) {
        PreferenceStore.getInstance().put("MemberStatus", status);
    }

    /**
     * When the member's e-mail address bounced (status 3), asks the member to update it and closes
     * the screen: true. Otherwise false and the screen goes on.
     */
    public boolean bouncedEmailCheck(Activity activity) {
        if ((Integer) PreferenceStore.getInstance().get(0, "MemberStatus") == 3) {
            showToast(activity, R.string.bounced_email_msg);
            activity.finish();
            return true;
        }
        return false;
    }

    public void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }

    /** The network-problem message, for the request that failed (kept in the log). */
    public void reportNetworkProblem(Activity activity, String request) {
        Log.d("Config", "request failed: " + request);
        reportNetworkProblem();
    }

    /**
     * A contact field as the server sends it (the encryptmymobilenumber form: Base64 of the UTF-8
     * text) in plain text; "" for none, the text itself when it is not in that form.
     */
    public String getDecryptedPhoneDetails(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(value.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * The photo an ImageView shows, as the "imagebitmap" extra of the next screen (scaled down to
     * at most 150 px a side so that it fits in an intent); no extra when it shows none.
     */
    public android.os.Bundle CompressImage(android.widget.ImageView image) {
        android.os.Bundle extras = new android.os.Bundle();
        if (image != null && image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap bmp = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
            if (bmp != null) {
                float scale = Math.min(1f, 150f / Math.max(bmp.getWidth(), bmp.getHeight()));
                extras.putParcelable("imagebitmap", android.graphics.Bitmap.createScaledBitmap(bmp,
                        Math.max(1, Math.round(bmp.getWidth() * scale)), Math.max(1, Math.round(bmp.getHeight() * scale)), true));
            }
        }
        return extras;
    }

    /** The date of the last communication as the reply screen shows it ("" when there is none). */
    public String InbroundOfDate(String date) {
        return date == null ? "" : date;
    }

    // editprof: keyboard and toast.
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /** Reminds the member, by a notification half an hour on (common.Update_start_stop_service), that the interest reached the member name (photo at imageUrl). */
    public void EINotify(String imageUrl, String name) {
        new Update_start_stop_service(context(), context().getString(R.string.ei_sent_notify, name));
    }

    /**
     * The regional domain of each language (mother tongue) id, from the stored DOMAIN_array.json
     * (language id -> domain name, e.g. "tamil"); empty when none is stored.
     */
    public java.util.Map<Integer, String> domain_name() {
        java.util.Map<Integer, String> domains = new java.util.HashMap<>();
        java.util.Set<?> entries = com.seldenor.registration.LocalData.getDynamicArray(context(), com.seldenor.registration.LocalData.DYN_ARRAY_DOMAINMAP_INDEX, null, false);
        if (entries != null) {
            for (Object entry : entries) {
                java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) entry;
                try {
                    domains.put(Integer.parseInt(String.valueOf(e.getKey())), String.valueOf(e.getValue()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return domains;
    }

    /** regHome: the occupation category sent for an employed-in pick (the pick's key). */
    public int employedin_array_value(int employedInKey) {
        return employedInKey;
    }
}
