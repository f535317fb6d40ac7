package com.soltefen.mobile.utils;

/**
 * Names the framework fragment class that is not a screen: the lifecycle library's headless report
 * fragment, added to every activity of an androidx app.
 */
public final class FragmentClassProvider {
    private FragmentClassProvider() {
    }

    static Class<?> excludedFragmentClass() throws ClassNotFoundException {
        return Class.forName("androidx.lifecycle.ReportFragment");
    }
}
