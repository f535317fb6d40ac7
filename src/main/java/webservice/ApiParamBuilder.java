package webservice;

import android.os.Build;
import android.util.Base64;

import com.seldenor.AppState;
import com.seldenor.common.Constants;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form parameters of a REST request: the keys every request carries (output type,
 * app type and version, OS level, language), the member's id, encoded id and token when a member
 * is logged in, the service asked for, and the caller's values as DATA0, DATA1, ….
 */
public class ApiParamBuilder {

    /** Parameters of the named service. */
    public Map<String, String> buildParams(String service, String... data) {
        Map<String, String> params = common();
        params.put("SERVICE", service);
        // The shortlist services name their profile outside the data: the one being removed
        // (Constants.SHORTLIST_PROFILE_ID) or the profile open now (k.f).
        if ("ShortListDelete".equals(service)) {
            params.put("SHORTLISTID", Constants.SHORTLIST_PROFILE_ID);
        } else if ("ShortlistProfile".equals(service)) {
            params.put("SHORTLISTID", kotlinx.coroutines.internal.k.f);
        } else if ("ChatBuddyListSLACPM".equals(service)) {
            // discover: the online members' list, filtered by the chosen chip, from the rows fetched so far.
            params.put("FILTERTYPE", String.valueOf(androidx.camera.core.impl.utils.c.O));
            params.put("STARTLIMIT", String.valueOf(androidx.camera.core.impl.utils.c.P));
        } else if ("GET_SUBCASTE".equals(service)) {
            // regHome: the subcastes and gothras of the caste picked on registration page 2.
            params.put("CASTE", String.valueOf(ImageZoom.easing.EasingConstants.casteId));
        }
        putData(params, data);
        return params;
    }

    /** Parameters of the numbered service (e.g. 1118 LogOut). */
    public Map<String, String> build(int serviceCode, String... data) {
        Map<String, String> params = common();
        params.put("SERVICECODE", String.valueOf(serviceCode));
        if (serviceCode == 1226) {
            // regHome: the about-me paragraph of the registration under way.
            params.put("REGISTERID", AppState.getInstance().getRegId());
        }
        putData(params, data);
        return params;
    }

    /** The same as buildParams(service, data): callers use both names for either key. */
    public Map<String, String> build(String service, String... data) {
        return buildParams(service, data);
    }

    /** The same as build(serviceCode, data). */
    public Map<String, String> buildParams(int serviceCode, String... data) {
        return build(serviceCode, data);
    }

    /** util: the names the common dialogs use, the same as build(serviceCode, data) / buildParams(service, data). */
    public Map<String, String> withCode(int serviceCode, String... data) {
        return build(serviceCode, data);
    }

    public Map<String, String> withKey(String service, String... data) {
        return buildParams(service, data);
    }

    /** The id in the encoded form the server expects as ENCID (Base64 of the UTF-8 text). */
    public static String encodeId(String id) {
        if (id == null || id.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static Map<String, String> common() {
        Map<String, String> params = new HashMap<>();
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        params.put("APPVERSION", Constants.APPVERSION);
        params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        params.put("DOS", String.valueOf(Build.VERSION.SDK_INT));
        params.put("lang", "en");
        String matriId = AppState.getInstance().getMemberMatriID();
        if (matriId != null && !matriId.isEmpty()) {
            params.put("ID", matriId);
            params.put("ENCID", encodeId(matriId));
            params.put("TOKENID", AppState.getInstance().getMemberTokenID());
        }
        return params;
    }

    private static void putData(Map<String, String> params, String[] data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length; i++) {
            params.put("DATA" + i, data[i] == null ? "" : data[i]);
        }
    }
}
