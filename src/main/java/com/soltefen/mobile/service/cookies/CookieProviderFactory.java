/*
 * Builds cookie providers from the process-wide cookie handler. When that handler is a
 * CookieManager, one provider searches its store; otherwise the returned list is empty.
 */
package com.soltefen.mobile.service.cookies;

import android.content.Context;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CookieProviderFactory {
    private CookieProviderFactory() {
    }

    /** Providers over the app's cookie stores: the JVM-wide cookie manager when the app set one. */
    public static Collection<CookieProvider> create(Context context) {
        List<CookieProvider> providers = new ArrayList<>();
        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            final CookieManager manager = (CookieManager) handler;
            // Returns the value of the first cookie, in store order, whose name is in names, or
            // null when none matches.
            providers.add(names -> {
                for (HttpCookie cookie : manager.getCookieStore().getCookies()) {
                    if (names.contains(cookie.getName())) {
                        return cookie.getValue();
                    }
                }
                return null;
            });
        }
        return providers;
    }
}
