package com.seldenor;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.seldenor.model.api.entity.INAPPINFO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import storage.PreferenceStore;

/**
 * The member's session state, one instance for the process. The member's ids and tokens live in
 * PreferenceStore, so they survive a restart and go when the store is cleared at logout; the rest
 * is held in memory for the session.
 */
public class AppState {
    private static AppState instance;

    // Preference keys of the stored session.
    public static final String KEY_MATRIID = "MatriId";
    public static final String KEY_TOKENID = "TokenId";
    public static final String KEY_ENCID = "EncId";
    public static final String KEY_GENDER = "Gender";
    public static final String KEY_REGID = "RegId";
    public static final String KEY_ACCESS_TOKEN = "AccessToken";
    public static final String KEY_REFRESH_TOKEN = "AccessRefreshToken";
    public static final String KEY_EXPIRES_IN = "AccessTokenExpiresIn";
    public static final String KEY_GENERATED_ON = "AccessTokenGeneratedOn";
    public static final String KEY_CHAT_ENABLE = "ChatEnable";
    public static final String KEY_MEMBERTYPE = "MemberType";

    public String UserName;
    public String Password;
    public String DeviceDetail;
    public String regName;
    public String fcmregId = "";
    /** The member's caste, sent with the call log request. */
    public String Caste = "";
    public String af_dev_key = "YOUR_APPSFLYER_DEV_KEY";
    public String failureCounts = "";
    public String homeScreenUrl = "";
    public String catlogueVersion = "";
    public boolean New_Version_Update = false;
    public boolean APP_IS_FORGRND = false;
    public boolean invalidlogout = false;
    public boolean mailerlogout = false;
    public boolean isFromRefineSearch = false;
    public int loadType = 0;
    public int redeem = 0;
    public String BM_FBID;
    public String BM_FBMID;
    public String BM_FBACCESSTOKEN;
    public int BM_Login_Type = 0;
    public Map<String, String> memberStats = new HashMap<>();
    /** Viewed-profile details kept per viewed id until they are reported. */
    public HashMap<String, ArrayList<INAPPINFO>> ViewdDataCont = new HashMap<>();
    /** The list the open pick list (RegSearchSelectListNew) shows and filters. */
    public com.seldenor.ListAdapterNew Search_Array_List_Adpter_New;

    private String memberGothra;
    private String countryCode = "";
    private boolean matriIdRestrictedFlag = false;
    private boolean glassBoxFlag = false;
    private boolean tokenOnTempStorage = false;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    private static String stored(String key) {
        return (String) PreferenceStore.getValue("", key);
    }

    private static void store(String key, Object value) {
        PreferenceStore.getInstance().put(key, value);
    }

    public String GetMemberGothra() {
        return memberGothra;
    }

    public String getMemberMatriID() {
        return stored(KEY_MATRIID);
    }

    public void setMemberMatriID(String matriId) {
        store(KEY_MATRIID, matriId);
    }

    public String getMemberTokenID() {
        return stored(KEY_TOKENID);
    }

    public void setMemberTokenID(String tokenId) {
        store(KEY_TOKENID, tokenId);
    }

    public void setencId(String encId) {
        store(KEY_ENCID, encId);
    }

    public String getMemberGender() {
        return stored(KEY_GENDER);
    }

    /** The member type the server gives (the code compares it with "F" and "P"). */
    public String getMemberType() {
        return stored(KEY_MEMBERTYPE);
    }

    public String getRegId() {
        return stored(KEY_REGID);
    }

    public int getChatEnable() {
        return (Integer) PreferenceStore.getValue(0, KEY_CHAT_ENABLE);
    }

    /** The country of the SIM (or network), upper case, e.g. "IN"; "" when unknown. */
    public String getCountryCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm == null ? null : tm.getSimCountryIso();
            if (iso == null || iso.isEmpty()) {
                iso = tm == null ? null : tm.getNetworkCountryIso();
            }
            if (iso != null) {
                countryCode = iso.toUpperCase(Locale.ROOT);
            }
        } catch (Exception e) {
            // No telephony: the code stays as it was.
        }
        return countryCode;
    }

    public void setMatriIdRestrictedFlag(boolean restricted) {
        matriIdRestrictedFlag = restricted;
    }

    public void setGlassBoxFlag(boolean enabled) {
        glassBoxFlag = enabled;
    }

    public void setTokenOnTempStorage(boolean temp) {
        tokenOnTempStorage = temp;
    }

    public String getAccessToken() {
        return stored(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String token) {
        store(KEY_ACCESS_TOKEN, token);
    }

    /** The form used after a login (source 1); kept the same way. */
    public void setAccessToken(String token, int source) {
        setAccessToken(token);
    }

    public void setAccessRefreshToken(String token) {
        store(KEY_REFRESH_TOKEN, token);
    }

    public void setAccessRefreshToken(String token, int source) {
        setAccessRefreshToken(token);
    }

    public void setAccessTokenExpiresIn(int seconds) {
        store(KEY_EXPIRES_IN, seconds);
    }

    public void setAccessTokenExpiresIn(int seconds, int source) {
        setAccessTokenExpiresIn(seconds);
    }

    public void setAccessTokenGeneratedOn(String epochSeconds) {
        store(KEY_GENERATED_ON, epochSeconds);
    }

    public void setAccessTokenGeneratedOn(String epochSeconds, int source) {
        setAccessTokenGeneratedOn(epochSeconds);
    }
}
