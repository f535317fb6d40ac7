package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenor.BmAppstate;

import java.util.Set;

/**
 * The app's key-value store on one SharedPreferences file. A value is read back in the type of
 * the default passed (String, Integer, Boolean, Long, Float, Set); writes pick the type of the
 * value. The static forms work on the same file.
 */
public class PreferenceStore {
    public static final String PREFS_NAME = "BmPreferences";

    private static PreferenceStore instance;
    private static SharedPreferences.Editor editor;
    /** The preferences the open editor writes to (a new app instance opens its own). */
    private static SharedPreferences editorPrefs;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return BmAppstate.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Reads key in the type of defaultValue; the default when it is unset. */
    public Object get(Object defaultValue, String key) {
        return read(prefs(), defaultValue, key);
    }

    /** Writes value under key in the value's own type; null removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        write(e, key, value);
        e.apply();
    }

    @SuppressWarnings("unchecked")
    static Object read(SharedPreferences p, Object defaultValue, String key) {
        if (!p.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return p.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return p.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return p.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return p.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            return p.getStringSet(key, (Set<String>) defaultValue);
        }
        return p.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    @SuppressWarnings("unchecked")
    static void write(SharedPreferences.Editor e, String key, Object value) {
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            e.putStringSet(key, (Set<String>) value);
        } else {
            e.putString(key, value.toString());
        }
    }

    /** Static read on the same file. */
    public static Object getValue(Object defaultValue, String key) {
        return getInstance().get(defaultValue, key);
    }

    /** Static read of a text value. */
    public static Object getString(Object defaultValue, String key) {
        return getValue(defaultValue, key);
    }

    /** Removes every stored value (logout). */
    public static void clear() {
        prefs().edit().clear().commit();
    }

    /** Opens an editor for the putPreference calls that follow. */
    public static void initPreferences() {
        editorPrefs = prefs();
        editor = editorPrefs.edit();
    }

    public static void initSharedPreferences() {
        initPreferences();
    }

    public static void initialize() {
        initPreferences();
    }

    public static void init() {
        initPreferences();
    }

    /** Writes through the editor opened by initPreferences and applies it. */
    public static void putPreference(String key, Object value) {
        if (editor == null || editorPrefs != prefs()) {
            initPreferences();
        }
        write(editor, key, value);
        editor.apply();
    }

    public static void putSharedPreference(String key, Object value) {
        putPreference(key, value);
    }

    // matches: an int written through the editor (after init()).
    public static void setInt(String key, int value) {
        putPreference(key, value);
    }

    // vpDialogs: the names the profile dialogs use for the same reads and writes.
    public static void load() {
        initPreferences();
    }

    public static Object getData(Object defaultValue, String key) {
        return getValue(defaultValue, key);
    }

    public static void putValue(String key, Object value) {
        putPreference(key, value);
    }

    /** regHome: drops the stored login session (access and refresh tokens), keeping the rest. */
    public static void clearSession() {
        prefs().edit().remove(com.seldenor.AppState.KEY_ACCESS_TOKEN).remove(com.seldenor.AppState.KEY_REFRESH_TOKEN)
                .remove(com.seldenor.AppState.KEY_EXPIRES_IN).remove(com.seldenor.AppState.KEY_GENERATED_ON).commit();
    }
    // viewProfile: the names the profile page uses for the same reads and writes.
    public static Object getStoredObject(Object defaultValue, String key) {
        return getValue(defaultValue, key);
    }

    public static Object getDefaultData(Object defaultValue, String key) {
        return getValue(defaultValue, key);
    }

    public static PreferenceStore getDefaultInstance() {
        return getInstance();
    }

    public static void open() {
        initPreferences();
    }

    public static void openSecondary() {
        initPreferences();
    }

    public static void putData(String key, Object value) {
        putPreference(key, value);
    }

    public static void putInt(String key, int value) {
        putPreference(key, value);
    }

    // editprof: the names the edit screens use for the same reads and writes.
    public static Object getData(String key) {
        return getValue(null, key);
    }

    public static void saveData(String key, Object value) {
        putPreference(key, value);
    }

    public static PreferenceStore getEditorInstance() {
        return getInstance();
    }

    /** Removes every stored value (as clear()). */
    public void clearAll() {
        clear();
    }

    /** Opens the editor for the partner preference values that follow (putPartnerPref). */
    public static void preparePartnerPrefs() {
        initPreferences();
    }

    public static void putPartnerPref(String key, Object value) {
        putPreference(key, value);
    }

    /** Opens the editor for the match list values that follow (putMatchPref). */
    public static void prepareMatchPrefs() {
        initPreferences();
    }

    public static void putMatchPref(String key, Object value) {
        putPreference(key, value);
    }

    // util: the names the common dialogs use (edit() then putString).
    public static void edit() {
        initPreferences();
    }

    public static void putString(String key, String value) {
        putPreference(key, value);
    }

    public static void beginEdit() {
        initPreferences();
    }

    /** Applies what the open editor holds (putPreference applies each write already). */
    public static void apply() {
        if (editor != null) {
            editor.apply();
        }
    }

    /** regHome: removes one stored value. */
    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
