/*
 * Builds, once and only on first request, a holder for the Gson that RetroConnectNew configures,
 * so every caller shares that one mapper.
 */
package RetrofitBase;

import com.google.gson.Gson;

/** The app's one Gson, as RetroConnectNew configures it. */
public final class BmGson {
    private static BmGson instance;
    private final Gson gson;

    private BmGson() {
        gson = com.seldenor.model.api.RetroConnectNew.Companion.getINSTANCE().gsonMapper();
    }

    public static synchronized BmGson getInstance() {
        if (instance == null) instance = new BmGson();
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
