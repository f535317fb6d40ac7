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
        editor = prefs().edit();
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
        if (editor == null) {
            initPreferences();
        }
        write(editor, key, value);
        editor.apply();
    }

    public static void putSharedPreference(String key, Object value) {
        putPreference(key, value);
    }
}
