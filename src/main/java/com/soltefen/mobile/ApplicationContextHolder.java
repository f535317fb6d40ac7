package com.soltefen.mobile;

import android.content.Context;

/**
 * The application context the agent was started with.
 */
public final class ApplicationContextHolder {

    public static volatile Context context;

    private ApplicationContextHolder() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
