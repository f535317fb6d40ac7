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
}
