package com.seldenor.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.Window;
import android.view.WindowManager;

import com.seldenor.BuildConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import storage.PreferenceStore;

/**
 * App-wide constants and small helpers used by every area.
 */
public class Constants {
    public static final int APPTYPE = BuildConfig.appType;
    public static final String APPVERSION = BuildConfig.VERSION_NAME;
    public static final int APPVERSIONCODE = BuildConfig.VERSION_CODE;

    public static final String KEY_WEBAPPS_BASE_URL = "webapps_base_url";
    public static final String KEY_WEBAPPS_PAGE_VIEW = "webapps_page_view";
    public static final String KEY_WEBAPPS_WEBVIEW_URL = "webapps_webview_url";

    /** The query text of the last request built, kept for error reports. */
    public static String strApiurl = "";
    public static String str_ExURL = "";

    /**
     * The one host setting: when the system property "seldenor.server" holds a URL (such as
     * "http://127.0.0.1:8080/"), every back-end host of the app is that URL instead.
     */
    public static final String SERVER_PROPERTY = "seldenor.server";

    /** realUrl, or the URL of the server that the host setting names. */
    public static String host(String realUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return realUrl;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    /** The GraphQL endpoint. */
    public static String graphqlUrl() {
        return host("https://" + BuildConfig.GraphQlURL + "/") + "graphql";
    }

    /** Text with the app's HTML marks (bold, breaks, colours) as styled text. */
    public static Spanned fromAppHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The request parameters as the map sent with the call; the joined query text is kept in
     * strApiurl for error reports.
     */
    public static Map<String, String> constructApiUrlMap(Map<String, String> params) {
        Map<String, String> map = new HashMap<>();
        StringBuilder url = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                String value = e.getValue() == null ? "" : e.getValue();
                map.put(e.getKey(), value);
                if (url.length() > 0) url.append('&');
                url.append(e.getKey()).append('=').append(value);
            }
        }
        strApiurl = url.toString();
        return map;
    }

    /** Keeps the screen's content out of screenshots and the recent-apps preview. */
    public static void disableScreenshot(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Lets the activity draw under a transparent status bar. */
    public static void transparentStatusbar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Keeps the time of the first start (epoch ms) under "app_install_date"; later starts leave it. */
    public static void saveAppInstallDate() {
        PreferenceStore store = PreferenceStore.getInstance();
        if ((Long) store.get(0L, "app_install_date") == 0L) {
            store.put("app_install_date", System.currentTimeMillis());
        }
    }

    /** Opens the app's system settings page, where the member can grant the named permission. */
    public static void showPermissionSettings(Activity activity, String permissionName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** type 1: the device language code, e.g. "en"; otherwise the full locale tag. */
    public static String getcurrentlocaleofdevice(int type) {
        Locale locale = Locale.getDefault();
        return type == 1 ? locale.getLanguage() : locale.toLanguageTag();
    }
}
