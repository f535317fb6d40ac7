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
    // util: the exit dialog's reset request (Show_Common_Alert_Dialog), refine-form reset marker.
    public boolean AppExit = false;
    public boolean isRefineResetted = false;
    /** The shortlist promotion's headline from the server (##NAME## = the member's name); blank = the app's own. */
    public String contextualEIShortlist = "";
    /** The last failed payment (RetryPayment): 1 = a failure to retry, its package, how the retry was chosen (5 = doorstep). */
    public int Failure_flag = 0;
    public int Package_id = 0;
    public String Package_name = "";
    public String Package_duration = "";
    public int faliure_click_type = 0;
    /** The payment options screen (PaymentCardMain): the live chat opens once on its next resume (gamooga_check, or after a failure); doorstep collection is offered outside India. */
    public boolean gamooga_check = false;
    public boolean Failure_gamooga = false;
    public boolean doorstep_enable = false;
    public int removal_flag = 0;
    /** Digits of the OTP the SMS receiver looks for (6; a 4-digit read sets it back to 6). */
    public int otpSize = 6;
    /** The photo upload under way (MediaUploadHelper): photos sent, photos done. */
    public int push_photo_upload_total_count = 0;
    public int push_photo_upload_count = 0;
    public int getPhotoBlurFlag() {
        return photoBlurFlag;
    }
    // regHome: OTP autofill (ChangePasswordActivity, registration verify), password reset state.
    /** The PIN the SMS receiver read from the last OTP message. */
    public String smscode = "";
    /** Set while a screen waits for an OTP SMS to be handed to it. */
    public boolean sendotp_topage = false;
    /** Set when the SMS retriever timed out, so the next wait starts it again. */
    public boolean receiver_timedout = false;
    public String MHASHID = "";
    public int loginFailedCount = 0;
    /** regHome: the lists a registration page opened in the pick-list drawer (single / multiple picks). */
    public com.seldenor.MultiSelectListAdapter Search_multi_List_Adpter;
    /** regHome: registration entry and result state. */
    public boolean fromPushNotification = false;
    public boolean smsPRcaseFlow = false;
    public boolean prcasescreen3 = false;
    public boolean transparentLayout = false;
    public boolean Secureconnectenable = false;
    /** The new member's mobile number and its country code, once the verify page is left. */
    public String MOBILENO = "";
    public int COUNTYCODE = 0;
    /** Where the face/identity check (FMS) was asked from. */
    public static String FmsFromPage = "";
    /** regHome: the success-story photos queued for upload (DeleteProfileActivity) and their host. */
    public ArrayList<String> photopaths = new ArrayList<>();
    public String photoDomain = "";
    /** trust: the member a photo is being added for (PHOTOADDEDFOR), the trust document's name and invoice id, photos removed by push during an upload, and whether the left menu must reload. */
    public String UPLOAD_PHOTO_MATRIID = "";
    public String docName = "";
    public String INVOID = "";
    public int push_photo_removed_count = 0;
    public boolean leftmenuRefresh = false;

    public void setMemberGender(String gender) {
        PreferenceStore.putPreference(KEY_GENDER, gender);
    }

    public void setRegId(String regId) {
        PreferenceStore.putPreference(KEY_REGID, regId);
    }

    public void setWebAppsBaseUrl(String url) {
        PreferenceStore.putPreference(com.seldenor.common.Constants.KEY_WEBAPPS_BASE_URL, url);
    }

    /** The GraphQL session of the member (kept with the tokens). */
    public void setencId(String encId, int source) {
        setencId(encId);
    }

    public void setSessionId(String sessionId, int source) {
        PreferenceStore.putPreference("SessionId", sessionId);
    }

    public void setSessionCreatedAt(String epochSeconds, int source) {
        PreferenceStore.putPreference("SessionCreatedAt", epochSeconds);
    }

    /** The subcaste of the partner preference, prefilled from the member's own. */
    public void setPISubCasteId(int subcasteId) {
        PreferenceStore.putPreference("PISubCasteId", subcasteId);
    }
    // vpDialogs: the offer text shown to free members, the message-draft flag, the unified inbox's ids.
    /** The running offer's text (empty when there is none). */
    public String StoredOffer = "";
    /** Set when a message screen opens so that it fills in the member's saved draft. */
    public boolean draftprefill = false;
    /** The member ids of the unified inbox page open now. */
    public ArrayList<String> unified_matriId = new ArrayList<>();
    /** Privacy settings: set when a setting changed so that the tabs reload once; the secure-connect referral flag. */
    public boolean privacyPageUpdate = false;
    public boolean Secureconnectrefe = false;
    /** Set on leaving privacy settings: go back to the matches list, refresh the call log, show the phone-privacy popup. */
    public boolean GOTO_MATCHES = false;
    public boolean CALLLOG_LIST_REFRESH = false;
    public boolean phonePrivacyPopUp = false;
    // viewProfile: the profile list the profile pages page through, and the profile view's shared state
    public static String screenname = "";
    public ArrayList<parser.ProfileSummary> Basiclist = new ArrayList<>();
    public ArrayList<parser.ProfileSummary> Basiclist_For_ViewSimilar_SingleProf = new ArrayList<>();
    public ArrayList<parser.ProfileSummary> Basiclist_For_MAV_SingleProf = new ArrayList<>();
    public ArrayList<parser.ProfileSummary> Basiclist_For_Discover_SingleProf = new ArrayList<>();
    public ArrayList<parser.ProfileSummary> daily6_list = new ArrayList<>();
    public ArrayList<parser.ProfileSummary> POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
    public ArrayList<parser.DiscoverParser.ProfileItem> DiscoverPreferredProf = new ArrayList<>();
    public ArrayList<parser.DiscoverParser.ProfileItem> DiscoverPreferredLocation = new ArrayList<>();
    public ArrayList<parser.DiscoverParser.ProfileItem> DiscoverPreferredEduc = new ArrayList<>();
    public ArrayList<parser.DiscoverParser.ProfileItem> DiscoverFeaturedProfiles = new ArrayList<>();
    public ArrayList<parser.DiscoverParser.ProfileItem> DiscoverCompatibleStar = new ArrayList<>();
    public ArrayList<com.seldenor.model.api.entity.MailBoxRecord> unified_matriId_list = new ArrayList<>();
    public ArrayList<String> current_vsp_or_msv = new ArrayList<>();
    public ArrayList<String> loadedViewSimilarSingleVP = new ArrayList<>();
    public ArrayList<String> loadedMemberAlsoViewedSingleVP = new ArrayList<>();
    public ArrayList<String> loadedDiscoverSingleVP = new ArrayList<>();
    public ArrayList<String> loadedVSPProfile = new ArrayList<>();
    public ArrayList<String> loadedMemberAlsoViewed = new ArrayList<>();
    public ArrayList<String> loadedDiscoverProfile = new ArrayList<>();
    public Map<String, String> saved_post_params = new HashMap<>();
    public Map<String, String> saved_post_params_vsp_temp = new HashMap<>();
    public String shortlistStauts = "";
    public String POST_EI_APICALL_FOR = "";
    public String POST_EI_SIMILARTOPROFILE = "";
    public String View_astromatch_url = "";
    public String getFirstViewedId = "";
    public String dimensionValue = "";
    public int vpEIExpFlag = 0;
    public int pending_flag = 0;
    public int save_searchpostion = -1;
    public int save_searchpos_fordiscovervp = -1;
    public int save_searchpos_foralsoviewed = -1;
    public int SEARCH_TOTAL_CNT = 0;
    public int ST_LIMIT = 0;
    public int unified_start_limit = 0;
    public int TOTALREC = 0;
    public int FREE_MEM = 0;
    public int vpLanding = 0;
    public int Viewprofile_count_rateus = 0;
    public int Viewprofile_Status = 0;
    public int vietype = 0;
    public int photoBlurFlag = 0;
    public int POST_EI_SUGGESTIONS_SCROLLPOS = 0;
    public int POST_EI_SUGGESTIONS = 0;
    public int CURRENT_PAGE_TYPE = 0;
    public int UNIFIED_INBOX_SENTBOX_PAGE_TYPE = 0;
    public boolean fromVSPForSingleVP = false;
    public boolean fromMAVForSingleVP = false;
    public boolean fromDiscoverSingleVp = false;
    public boolean POST_EI_VP = false;
    public boolean VIEWPROFILE_TAB_TO_MATCHINGPROFILE = false;
    public boolean shortlisted_chk_dash = false;
    public boolean profileFromRefineSearch = false;
    public boolean paypromoblur = false;
    public boolean getViewedId = false;
    public boolean swipelayflag = false;
    public boolean isBackPressedFromSingleVP = false;
    public boolean chat_block = false;
    public boolean VIEW_PROFILE_FLAG = false;
    public android.net.Uri PhotoUri;
    /** trust: whether PhotoUri was taken by the camera (not picked). */
    public boolean fromCamera = false;
    public android.content.Intent returnIntent;
    public Object mMoveVoiceCallActivity;
    public Object storedDiscoverResults;
    /** The member whose discover lists these are. */
    public String storedDiscoverFor;

    /** The profile page's discover answer: its sections fill the discover lists by LABEL (0 location, 1 profession, 2 star, 3 education, 4 featured). */
    public void storeDiscoverResults(Object discoverResult) {
        storedDiscoverResults = discoverResult;
        storedDiscoverFor = getMemberMatriID();
        java.util.List<ArrayList<parser.DiscoverParser.ProfileItem>> lists = discoverLists();
        for (ArrayList<parser.DiscoverParser.ProfileItem> list : lists) list.clear();
        for (parser.DiscoverParser section : ((parser.DiscoverMatchesParser) discoverResult).DISCOVERLISTALL) {
            int label = Integer.parseInt(section.LABEL);
            if (label >= 0 && label < lists.size()) lists.get(label).addAll(section.PROFILES);
        }
    }

    /** The discover lists by section LABEL: 0 location, 1 profession, 2 star, 3 education, 4 featured. */
    public java.util.List<ArrayList<parser.DiscoverParser.ProfileItem>> discoverLists() {
        return java.util.Arrays.asList(DiscoverPreferredLocation, DiscoverPreferredProf, DiscoverCompatibleStar,
                DiscoverPreferredEduc, DiscoverFeaturedProfiles);
    }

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

    /** discover: a list's profile count as a title shows it (digits grouped, e.g. 1,250). */
    public String formatMatchCount(int count) {
        return java.text.NumberFormat.getIntegerInstance(java.util.Locale.ENGLISH).format(count);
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

    /** A finished push-token task (CallbackDispatcher's X(10)): the token is kept as the registration id. */
    public static void onTaskComplete(com.google.android.gms.tasks.Task<?> task) {
        com.seldenor.login.StorePrefData.handleTaskComplete(task);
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

    // webapps: the session-recording switch, the payment keys and the web pages' saved data.
    public boolean getGlassBoxFlag() {
        return glassBoxFlag;
    }

    /** The Razorpay key used when the page names none (no key is made: empty). */
    public String DEFAULT_RAZORPAY_KEY = "";
    /** The add-on key of the payment the web page started (ADDONKEY). */
    public String WEB_APPSA_PAYMENT_PARAMS = "";
    /** Whether the live chat should send the member's opening message. */
    public boolean gamoogaSendMsg = false;

    public String getSessionId() {
        return (String) PreferenceStore.getValue("", "SessionId");
    }

    private static final String KEY_WEB_EVENT_DATA = "WebEventData";
    private static final String KEY_WEB_JSON_DATA = "WebJsonData";

    private org.json.JSONObject webEventData() {
        try {
            return new org.json.JSONObject((String) PreferenceStore.getValue("{}", KEY_WEB_EVENT_DATA));
        } catch (org.json.JSONException e) {
            return new org.json.JSONObject();
        }
    }

    /** The value a web page saved under key (saveWebEventData), or "". */
    public String getWebEventValue(String key) {
        return webEventData().optString(key, "");
    }

    /** Keeps every key/value of the JSON object eventData for the web pages. */
    public void saveWebEventData(String eventData) {
        org.json.JSONObject saved = webEventData();
        try {
            org.json.JSONObject add = new org.json.JSONObject(eventData);
            for (java.util.Iterator<String> it = add.keys(); it.hasNext(); ) {
                String k = it.next();
                saved.put(k, add.get(k));
            }
        } catch (org.json.JSONException e) {
            return;
        }
        PreferenceStore.putPreference(KEY_WEB_EVENT_DATA, saved.toString());
    }

    public void removeWebEventKey(String key) {
        org.json.JSONObject saved = webEventData();
        saved.remove(key);
        PreferenceStore.putPreference(KEY_WEB_EVENT_DATA, saved.toString());
    }

    public void clearAllWebEventData() {
        PreferenceStore.putPreference(KEY_WEB_EVENT_DATA, "{}");
    }

    /** The web pages' JSON cache (text). */
    public String getWebJsonData() {
        return (String) PreferenceStore.getValue("", KEY_WEB_JSON_DATA);
    }

    public void setWebJsonData(String json) {
        PreferenceStore.putPreference(KEY_WEB_JSON_DATA, json);
    }

    /** Drops one key from the JSON cache. */
    public void removeKeyFromWebJson(String key) {
        try {
            org.json.JSONObject cache = new org.json.JSONObject(getWebJsonData());
            cache.remove(key);
            setWebJsonData(cache.toString());
        } catch (org.json.JSONException e) {
            // no JSON object cached: nothing to drop
        }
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

    // editprof: edit screens, partner preference string, mobile verification state.
    /** The list the open single-pick list (search.SearchSelectList) shows. */
    public com.seldenor.ListAdapter Search_Array_List_Adpter;
    /** Set when the member changed a field of the edit screen open now (unsaved changes). */
    public boolean EditFromChanged = false;
    /** 1 once a profile edit was sent, so the profile reloads. */
    public int EditProfileDetails = 0;
    /** The member's verification state sent with a resend PIN reply (e.g. PROFILE_HOLD), "" when none. */
    public static String FMS_STATUS = "";
    public static int VERIFY_IDENTITYBADGE_ATTEMPTS = 0;
    public static int VERIFY_SELFIE_ATTEMPTS = 0;
    public static String CUSTOMERCARE_MOBILE = "";
    /** Set while an edit was opened from the unified inbox to fulfil a request (UNIFIED_* say which). */
    public boolean MAILBOX_UNIFIED = false;
    public String UNIFIED_COMTYPE_ADD = "";
    /** matches: how often the mailbox was opened (the declined/sent headers alternate on it). */
    public int MAILBOX_VISIT_COUNT = 0;
    /** matches: the female-safety banner images of the mailbox and the matches list. */
    public String fms_milboxBanner = "";
    public String fms_listviewBanner = "";
    /** matches: communication types whose rows show a "seen" mark instead of bold unread text. */
    public java.util.ArrayList<String> COMTYPE = new java.util.ArrayList<>();
    /** matches: the promotions the matches list shows between its cards (payment, accepted/pending interest, banners). */
    public ArrayList<Object> promoList = new ArrayList<>();
    public ArrayList<parser.MemberSummary> Acceptedpromolist = new ArrayList<>();
    public int Acceptedpromolistcount = 0;
    public ArrayList<parser.MemberSummary> Pendingpromolist = new ArrayList<>();
    public int Pendingpromolistcount = 0;
    public String PAYMENTEXPIRYBANNER = "";
    public int PAYMENTPROMOTYPE = 0;
    public String PPAwareBanner = "";
    public String RENEWALCONTENT1 = "";
    public String RENEWALCONTENT2 = "";
    public boolean renew = false;
    public boolean ViewType = false;
    public boolean is_banner_removed = false;
    public String paymentmatchespromo = "";
    public int rand = 0;

    public ArrayList<Object> getPromoList() {
        return promoList;
    }

    public void clearPromoList() {
        promoList.clear();
    }
    public String UNIFIED_ADD_INFO_MATRIID = "";
    /** Whom the profile was created for (8, 9: by parents/relatives …). */
    public int MemProfilecreatedfor = 0;
    public int MotherTongueValue = 0;
    /** 1 when the member skipped mobile verification after registration. */
    public int frommobverifyskip = 0;
    public int registration_flag = 0;
    public int pymtregistration_flag = 0;
    /** The member's partner preference as "KEY=value^KEY=value" (saved; being edited). */
    public String Member_PP_Url = "";
    public String Member_PP_Temp_Url = "";
    public String memberNodePPUrl = "";
    public int Member_PP_AgeFrom = 0;
    public int Member_PP_AgeTo = 0;
    public int Member_PP_HeightFrom = 0;
    public int Member_PP_HeightTo = 0;
    public int Member_PP_Religion = 0;
    public int[] Member_PP_MaritalStatus = new int[0];
    public ArrayList<Integer> Member_PP_MotherTongue = new ArrayList<>();
    public ArrayList<Integer> Member_PP_Caste = new ArrayList<>();
    public ArrayList<Integer> Member_PP_Subcaste = new ArrayList<>();
    public ArrayList<Integer> Member_PP_country = new ArrayList<>();
    public ArrayList<Integer> Member_PP_education_id = new ArrayList<>();
    public ArrayList<Integer> Member_PP_employdIn = new ArrayList<>();
    public ArrayList<Integer> Member_PP_state = new ArrayList<>();
    public ArrayList<Integer> Member_PP_ancestral = new ArrayList<>();
    public ArrayList<Integer> Member_PP_occupation = new ArrayList<>();
    public int PpMeterChanges = 0;
    /** Whether sort/refine is active on the match lists (index 0: matches). */
    public boolean[] SortRefineActive = new boolean[4];
    public int RefineChanges_Matches = 0;
    public int SortChanges_Matches = 0;
    public String horo_state_city = "";
    public String horo_status = "";
    /** The family net worth pick list (AppState.loadNetWorthList). */
    public ArrayList<com.seldenor.common.ArrayClass> edit_family_worth_list;
    public String membershipname = "";
    public String CN;
    public String TOKENID = "";
    /** Set when the member logged out from a screen that reopens the splash screen. */
    public boolean logout = false;
    /** The saved partner preference string: memberNodePPUrl, else the one kept in preferences. */
    public String getMemberNodePPUrl() {
        if (memberNodePPUrl != null && !memberNodePPUrl.isEmpty()) {
            return memberNodePPUrl;
        }
        return (String) storage.PreferenceStore.getValue("", "NodeMatchesPPUrl");
    }
    /** The member's stats (PHOTOAVAILABLE …), or null until they are loaded. */
    public Map<String, String> getMemberStats() {
        return memberStats.isEmpty() ? null : memberStats;
    }
    /** The web-apps base URL kept at login ("" when the app shows its own screens). */
    public String getWebAppsBaseUrl() {
        return (String) storage.PreferenceStore.getValue("", com.seldenor.common.Constants.KEY_WEBAPPS_BASE_URL);
    }
    public String getencId() {
        return stored(KEY_ENCID);
    }
    /** Forgets the member's edit and preference state held in memory (logout). */
    public void ClearAllValues() {
        EditFromChanged = false;
        Member_PP_Url = "";
        Member_PP_Temp_Url = "";
        memberNodePPUrl = "";
        memberStats.clear();
    }
    /** Keeps the last message draft of a kind (1: interest, 2: personal message); null forgets it. */
    public void setLastSaveSendMsg(String message, int kind) {
        lastSaveSendMsg.put(kind, message);
    }
    private final Map<Integer, String> lastSaveSendMsg = new HashMap<>();
    /** Fills edit_family_worth_list from the net worth texts (keys 0, 1, 2 … in order). */
    public static void loadNetWorthList(android.content.Context context) {
        ArrayList<com.seldenor.common.ArrayClass> list = new ArrayList<>();
        String[] values = context.getResources().getStringArray(R.array.edit_family_networth);
        for (int i = 0; i < values.length; i++) {
            list.add(new com.seldenor.common.ArrayClass(i, values[i]));
        }
        getInstance().edit_family_worth_list = list;
    }
}
