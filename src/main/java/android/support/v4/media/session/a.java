package android.support.v4.media.session;

import com.seldenor.AppState;

/**
 * App helpers that the release build moved under this library-looking name.
 */
public final class a {
    private a() {
    }

    /** Starts a request id: the member's id and the separator; the caller appends the app version. */
    public static void r(StringBuilder sb, char separator) {
        sb.append(AppState.getInstance().getMemberMatriID());
        sb.append(separator);
    }
    /** A key of the logged-in member's own: the member's id followed by name (e.g. "M1000001_EI_HORO"). */
    public static String j(StringBuilder sb, String name) {
        sb.append(AppState.getInstance().getMemberMatriID());
        sb.append(name);
        return sb.toString();
    }

    /** Whether the logged-in member's gender is the given one ("M" or "F", any case). */
    public static boolean s(String gender) {
        return gender != null && gender.equalsIgnoreCase(AppState.getInstance().getMemberGender());
    }

    /** Puts the member's token under key (TOKENID of a form post). */
    public static void q(String key, java.util.Map<String, String> params) {
        params.put(key, AppState.getInstance().getMemberTokenID());
    }
}
