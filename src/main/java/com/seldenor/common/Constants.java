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
import java.util.LinkedHashMap;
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
    /** trust: the extras of the photo preview (path, upload or retake), the album picked, and the badge tabs' opener and tab. */
    public static final String KEY_PHOTO_PATH = "photo_path";
    public static final String KEY_PROCEED_PHOTO = "proceed_photo";
    public static final String KEY_ALBUM_NAME = "album_name";
    public static final String KEY_TRUST_BADGE_PAGE_FROM = "trust_badge_page_from";
    public static final String KEY_TRUST_BADGE_SELECTED_TAB = "trust_badge_selected_tab";
    public static final String TRUST_BADGE_UPLOADED = "trust_badge_uploaded";
    /** The broadcast action of a success-story photo upload (TrustImageUploadService). */
    public static final String ID_BADGE_UPLOAD_ACTION = "id_badge_upload_action";
    /** A picked photo's extra: the path is already a copy in the app's files (KEY_PHOTO_PATH). */
    public static final String KEY_ALREADY_COPIED = "already_copied";

    /** Copies a gallery image into the app's own files and gives the copy's path ("" when it can't be read). */
    public static String copyGalleryImageoInternalStorage(android.content.Context context, android.net.Uri uri) {
        java.io.File copy = new java.io.File(context.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
            in.transferTo(out);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /** The query text of the last request built, kept for error reports. */
    public static String strApiurl = "";
    public static String str_ExURL = "";
    /** matches: 1 when the video call log must reload on return (set when a call was made or ended). */
    public static int VIDEO_CALL_UPDATE_FLAG = 0;
    /** matches: a contact value kept in prefs in the app's stored form, as plain text (see Config.getDecryptedPhoneDetails). */
    public static String getDecryptText(String value) {
        return Config.getInstance().getDecryptedPhoneDetails(value);
    }

    /** matches: the stored form of a contact value (Config.encryptmymobilenumber). */
    public static String getEncryptText(String value) {
        return Config.getInstance().encryptmymobilenumber(value, "");
    }

    /** matches: a member's name for a list row; blurred names (blur 0) show only the initial. */
    public static android.text.SpannableString setNameWithBlurEffect(String name, String suffix, int blur) {
        String shown = name == null ? "" : name;
        if (blur == 0 && shown.length() > 1) shown = shown.charAt(0) + "…";
        return new android.text.SpannableString(fromAppHtml(shown + (suffix == null ? "" : suffix)));
    }

    /** matches: the mailbox tab indexes (received, premium, …) the tab callbacks take. */
    public static final int TABTYPE_INDEX_PREMIUM = 1;

    /** matches: the request type of the list on screen (1301 recently viewed, …). */
    public static int CurrentReqType = 0;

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

    /** A Play services task a screen waited on finished (merged callback camera2.internal.u): a failure is reported. */
    public static void onTaskComplete(Activity activity, com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful() && task.getException() != null) ExceptionTrack.getInstance().TrackLog(task.getException());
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

    // webapps: the web pages' state and the helpers their events use.
    /** 1 while the member is in a web-apps page; WebAppsFullyLoaded 1 once it loaded. */
    public static int UserInWebApps = 0;
    public static int WebAppsFullyLoaded = 0;
    /** The extra of the video-upload broadcast: whether the video was uploaded. */
    public static final String KEY_VIDEO_FILE_UPLOADED = "video_file_uploaded";

    /** As transparentStatusbar(activity), with dark status-bar icons when darkIcons. */
    public static void transparentStatusbar(Activity activity, boolean darkIcons) {
        transparentStatusbar(activity);
        setDarkIcons(activity, darkIcons);
    }

    /** An opaque status bar of the given colour again, with dark icons when darkIcons. */
    public static void resetStatusBar(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setDarkIcons(activity, darkIcons);
    }

    private static void setDarkIcons(Activity activity, boolean dark) {
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 1 when the permissions of the named group ("LOCATION") are granted; otherwise they are asked
     * for (request code 125, listed in permissionsList) and 0 is returned.
     */
    public static int checkPermissions(Activity activity, String group) {
        String[] wanted = "LOCATION".equals(group)
                ? new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}
                : new String[0];
        permissionsList.clear();
        for (String p : wanted) {
            if (activity.checkSelfPermission(p) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(p);
            }
        }
        if (permissionsList.isEmpty()) {
            return 1;
        }
        activity.requestPermissions(permissionsList.toArray(new String[0]), 125);
        return 0;
    }

    /** Opens the live chat (showChat, the page it was opened from), as a new task from any context. */
    public static void openGamoogaChat(android.content.Context context, String showChat, String message, String fromPage) {
        android.content.Intent chat = new android.content.Intent(context, com.gamooga.livechat.client.LiveChatActivity.class);
        chat.putExtra("SHOWCHAT", showChat);
        chat.putExtra("MESSAGE", message);
        chat.putExtra("FROMPAGE", fromPage);
        chat.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chat);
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

    // regHome: remembered login.
    /**
     * Keeps the login id and password (encrypted as the app sends them) in the RememberPassword
     * preferences, for the login form to offer.
     */
    public static void saveEncryptedLoginDetails(String loginId, String password) {
        com.seldenor.BmAppstate.getInstance().getContext()
                .getSharedPreferences("RememberPassword", android.content.Context.MODE_PRIVATE).edit()
                .putString("LoginId", com.seldenor.common.Config.getInstance().encryptmymobilenumber(loginId, ""))
                .putString("Password", com.seldenor.common.Config.getInstance().encryptmymobilenumber(password, ""))
                .apply();
    }
    // vpDialogs: view-phone-number state, shortlist id, search-by-id flag, unblock parameters, promo.
    /** 1 while the view-phone-number dialog is open. */
    public static int viewphonenopage = 0;
    /** Set to 1 once the phone number of the open profile has been viewed. */
    public static int viewnoalreadyviewed = 0;
    /** The member id being removed from the shortlist (read by ApiParamBuilder for ShortListDelete). */
    public static String SHORTLIST_PROFILE_ID = "";
    /** Set while the profiles shown come from a search by member id. */
    public static boolean search_by_ID = false;

    /**
     * Parameters of the unblock / un-ignore request of type (1134, 1032 …) for matriId;
     * blockIgnore adds "&BLK=1" (unblock) or "&IGN=1" (remove from the ignore list), or nothing.
     */
    public static Map<String, String> UnBlockUsers(int type, String matriId, String blockIgnore) {
        Map<String, String> params = new webservice.ApiParamBuilder().build(type, matriId);
        if (blockIgnore != null) {
            for (String pair : blockIgnore.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    /**
     * Opens the contextual upgrade promo of the given kind (e.g. "SHORT4", "IDEI_SHORT") about the
     * member name, with the photo the image view shows.
     */
    public static void checkContextualEnable(Activity activity, String type, String name, android.widget.ImageView image, String matriId, Object extra) {
        Intent intent = new Intent(activity, com.seldenor.contextual_promo.ActivityContextualPromo.class);
        intent.putExtra("ContextualType", type);
        intent.putExtra("Name", name);
        intent.putExtra("Matriid", matriId);
        intent.putExtras(Config.getInstance().CompressImage(image));
        activity.startActivity(intent);
    }
    // ---- viewProfile: opening a profile and the profile page's shared flags ----
    public static boolean clicked = false;
    /** util: the member lets matriId see the member's protected photo (ConfirmEIPopup's check box); the answer goes to listener. */
    public static void PhotoAllowAPI(String matriId, RetrofitBase.ResponseListener listener, RetrofitBase.BmApiInterface api) {
        StringBuilder reqId = new StringBuilder();
        RetrofitBase.BinaryImageJsonAdapter.appendPrefix(reqId, "~");
        retrofit2.Call<parser.ApiResponse4> call = api.photoallow(reqId.append(APPVERSIONCODE).toString(),
                constructApiUrlMap(new webservice.ApiParamBuilder().buildParams("PhotoAllow", matriId)));
        RetrofitBase.ApiClient.getInstance().enqueue(call, listener, 1377);
    }

    /** util: the profile-completion popup's CTA was tapped (PCScontextualpromo). */
    public static boolean clickedFromPhoto = false;
    public static String EISENT_ID = "";
    public static String CALLPATCH_PROFILE_ID = "";
    public static boolean mCallPatchBool = false;
    public static String MATRIID = "MatriId";
    public static String NOTES = "";
    public static boolean OVERALL_ACTION = false;
    public static String PHONE_STATE_ASKED = "PHONE_STATE_ASKED";
    public static String WEBRTC_FLAG = "WEBRTC_FLAG";
    public static boolean show_popup = false;
    public static String show_self_pcs = "";
    public static String show_parent_pcs = "";
    public static java.util.ArrayList<String> permissionsList = new java.util.ArrayList<>();

    /**
     * Opens the profile view (ViewProfileNewActivity) on the profile the list data names: the list
     * type and position in AppState.Basiclist, or a single member id. With forResult the list
     * screen gets the profile view's result under the request code type.
     */
    public static void callViewProfile(Activity activity, com.seldenor.newviewprofile.ViewProfileIntentData data,
                                       boolean forResult, int type, int... more) {
        if (activity == null || data == null) return;
        Intent intent = new Intent().setClassName(activity, "com.seldenor.view.viewProfile.ViewProfileNewActivity");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("parcelVpData", data);
        intent.putExtra("vpdetails", bundle);
        if (forResult) activity.startActivityForResult(intent, type);
        else activity.startActivity(intent);
    }

    /** Loads the image at url into the view (placeholder and error drawables as given, -1 for none). */
    public static android.graphics.Bitmap loadGlideImage(android.content.Context context, Object url, android.widget.ImageView view, int placeholder, int error, int type) {
        if (context == null || view == null) return null;
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(context).load(url);
        if (placeholder != -1) request = request.placeholder(placeholder);
        if (error != -1) request = request.error(error);
        request.into(view);
        // The load is asynchronous: no bitmap is at hand yet, the view gets the image when it comes.
        return null;
    }

    /** "age, height, city, state, country" of a profile, for the confirm-interest popup (empty parts left out). */
    public static String Confirm_EI_popup_BasicDetails(String country, String state, String city, String height, String age) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{age, height, city, state, country}) {
            if (part != null && !part.isEmpty() && !"null".equals(part)) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(part);
            }
        }
        return sb.toString();
    }
    /**
     * Opens the confirm-interest popup (view.confirmEI.ConfirmEIPopup) for the member; its answer
     * reaches the fragment (or the activity) under request code 1374.
     */
    public static void openConfirmEIpoup(Activity activity, androidx.fragment.app.Fragment fragment, String matriId, String name,
                                        String details, String imageUrl, int blurValue) {
        Activity host = activity != null ? activity : fragment != null ? fragment.getActivity() : null;
        if (host == null) return;
        Intent intent = new Intent().setClassName(host, "com.seldenor.view.confirmEI.ConfirmEIPopup");
        intent.putExtra("MEMBER_MATRIID", matriId);
        intent.putExtra("MEMBER_NAME", name);
        intent.putExtra("MEMBER_DETAILS", details);
        intent.putExtra("MEMBER_IMAGE_URL", imageUrl);
        intent.putExtra("MEMBER_IMAGE_BLUR", String.valueOf(blurValue));
        if (fragment != null) fragment.startActivityForResult(intent, 1374);
        else host.startActivityForResult(intent, 1374);
    }

    /** The rating details the last communication answer asked the member to rate (shown by the rate-us popup). */
    public static Object pendingRating;

    public static void openRatingPop(Activity activity, Object ratingDetails) {
        pendingRating = ratingDetails;
    }

    /** Tells the member that a permission (VOICE, PHOTO, STORAGE, …) was refused and offers the app settings. */
    public static void showPermissionpathpopup(Activity activity, String type) {
        if (activity == null) return;
        new android.app.AlertDialog.Builder(activity)
                .setMessage("Allow the " + type.toLowerCase(Locale.ROOT) + " permission in the app settings to go on.")
                .setPositiveButton("Settings", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Writes back the member's profile-completion flags the profile page read at its start. */
    public static void reset_preference(Object photoAvailable, Object hobbiesInterest, Object horoscopeAvailable, Object uploadHoroscopeAvailable,
                                        Object eating, Object drinking, Object smoking, Object fatherStatus, Object motherStatus, Object siblingDetails) {
        String[] keys = {"Photo_available", "HOBBIESINTEREST", "Horoscope_available", "UploadHoroScope_available", "Eating", "Drinking",
                "Smoking", "FatherOccupation", "MotherOccupation", "Sibling_Details"};
        Object[] values = {photoAvailable, hobbiesInterest, horoscopeAvailable, uploadHoroscopeAvailable, eating, drinking, smoking,
                fatherStatus, motherStatus, siblingDetails};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) PreferenceStore.putValue(keys[i], values[i]);
        }
    }

    // editprof: constants of the edit screens.
    /** The page-view extra of a web-apps page opened from the mailbox flows. */
    public static final String KEY_WEBAPPS_PAGE_MAILBOX = "mailbox";
    /** The customer care number from the app settings ("" until the server sends one). */
    public static String CCNUM = "";
    /** Set while a pick list is open for a search filter rather than a form field. */
    public static boolean filtersearch = false;
    /** The member's occupation, gothram and ancestral origin as the hobbies screen last read them. */
    public static String occupation_lifestyle = "";
    public static String gothram_lifestyle = "";
    public static String gothram_empty_lifestyle = "";
    public static String ANCESTRALSTATE_lifestyle = "";
    public static String ANCESTRALORIGIN_lifestyle = "";

    /** Whether the app holds the permission. */
    public static boolean checkPermission(android.content.Context context, String permission) {
        return context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The registration drop-tracking value of a page: the page reached and the page tracked,
     * "from~to" (sent with request 1356 when REGISTERTRACKFLAG is 1).
     */
    public static String registration_track(int fromPage, int toPage) {
        return fromPage + "~" + toPage;
    }
    /**
     * A member photo as a bitmap: the picture at url, or the drawable resId when url is empty
     * (null when neither can be read). Runs the download on the calling thread.
     */
    public static android.graphics.Bitmap loadImage(android.content.Context context, String url, int resId) {
        if (url == null || url.isEmpty()) {
            return resId == -1 ? null : android.graphics.BitmapFactory.decodeResource(context.getResources(), resId);
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body() == null ? null : android.graphics.BitmapFactory.decodeStream(response.body().byteStream());
        } catch (java.io.IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** regHome: the map ordered by its values (alphabetically), keys kept with their values. */
    public static LinkedHashMap<String, String> sortHashMapByValues(LinkedHashMap<String, String> map) {
        java.util.List<Map.Entry<String, String>> entries = new java.util.ArrayList<>(map.entrySet());
        entries.sort(Map.Entry.comparingByValue(String.CASE_INSENSITIVE_ORDER));
        LinkedHashMap<String, String> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : entries) {
            sorted.put(e.getKey(), e.getValue());
        }
        return sorted;
    }

    /** regHome: whether the mother tongue is one of the ancestral ones (stored ANCESTRALMOTHERTONGUE list). */
    public static boolean isAncestralMotherTongue(android.content.Context context, int motherTongue) {
        java.util.Set<?> entries = com.seldenor.registration.LocalData.getDynamicArray(context, com.seldenor.registration.LocalData.DYN_ARRAY_ANCESTRALMOTHERTONGUE_INDEX, null, false);
        if (entries != null) {
            for (Object entry : entries) {
                if (String.valueOf(motherTongue).equals(String.valueOf(((Map.Entry<?, ?>) entry).getValue()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** regHome: the education and occupation last picked on registration page 3 (their texts). */
    public static String education = "";
    public static String occupation = "";

    /**
     * regHome: the height pick list, 4 ft 0 in to 7 ft 0 in by inches (keys from 1 up); listType
     * names the screen asking (7: registration), every screen gets the same list.
     */
    public static java.util.ArrayList<com.seldenor.common.ArrayClass> getHeightlist(int listType) {
        java.util.ArrayList<com.seldenor.common.ArrayClass> heights = new java.util.ArrayList<>();
        for (int inches = 48, key = 1; inches <= 84; inches++, key++) {
            heights.add(new com.seldenor.common.ArrayClass(key,
                    (inches / 12) + " ft " + (inches % 12) + " in / " + Math.round(inches * 2.54) + " cm"));
        }
        return heights;
    }

    /** regHome: the employed-in pick list (the employedin_array texts, keys from 1 up). */
    public static java.util.ArrayList<com.seldenor.common.ArrayClass> getemployedin(android.app.Activity activity) {
        java.util.ArrayList<com.seldenor.common.ArrayClass> list = new java.util.ArrayList<>();
        String[] values = activity.getResources().getStringArray(com.seldenor.R.array.employedin_array);
        for (int i = 0; i < values.length; i++) {
            list.add(new com.seldenor.common.ArrayClass(i + 1, values[i]));
        }
        return list;
    }

    /**
     * regHome: the occupations most picked by members of the gender ("M"/"F"), from the stored top
     * professions list (gender -> occupation key -> name); empty when none is stored.
     */
    public static java.util.ArrayList<com.seldenor.common.ArrayClass> frequentOccupationList(android.app.Activity activity, String gender) {
        java.util.ArrayList<com.seldenor.common.ArrayClass> list = new java.util.ArrayList<>();
        java.util.Set<?> groups = com.seldenor.registration.LocalData.getDynamicArray(activity,
                com.seldenor.registration.LocalData.DYN_ARRAY_TOPPROFESSIONLIST_INDEX, null, false);
        if (groups != null) {
            for (Object o : groups) {
                Map.Entry<?, ?> group = (Map.Entry<?, ?>) o;
                if (String.valueOf(group.getKey()).equalsIgnoreCase(gender)) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) group.getValue()).entrySet()) {
                        list.add(new com.seldenor.common.ArrayClass(Integer.parseInt(String.valueOf(e.getKey())), String.valueOf(e.getValue())));
                    }
                }
            }
        }
        return list;
    }

    /** Util.MissedCallNotifier: the incoming-call push and socket message being handled; cleared once its missed call is shown. */
    public static Object pushparser;
    public static Object voipSocketResult;

    /** The ringing notification of an incoming call (one at a time). */
    public static final int VOIP_CALL_NOTIFY_ID = 1405;

    /** Util.MissedCallNotifier: the stored count of missed calls from one caller of one call type. */
    public static final String VOIP_MISSED_CALL_KEY = "VoipMissedCall_";

    public static String getVoipMissedCallKey(String callerId, String callType) {
        return VOIP_MISSED_CALL_KEY + callerId + "_" + callType;
    }

    /** Util.MissedCallNotifier: one notification per caller and call type. */
    public static int getVoipNotifyId(String callerId, String callType) {
        return getVoipMissedCallKey(callerId, callType).hashCode();
    }

    /** The call is over: its ringing notification goes. */
    public static void cancelVoipCallNotification(android.content.Context context) {
        ((android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(VOIP_CALL_NOTIFY_ID);
    }
}
