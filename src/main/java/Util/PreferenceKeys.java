package Util;

/** Names of stored preference values. */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    /** The start of the key stored under the given name (X.k appends the member's id to it). */
    public static StringBuilder of(String name) {
        return new StringBuilder(name);
    }
}
