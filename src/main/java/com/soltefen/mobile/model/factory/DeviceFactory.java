/*
 * Builds a DeviceInfo from the package manager and the Build constants, and stores the time of the
 * first launch in a preference store only once.
 */
package com.soltefen.mobile.model.factory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.utils.PreferenceStore;

/**
 * Reads the app and device description.
 */
public class DeviceFactory {

    public static final String FIRST_LAUNCH_KEY = "soltefen_first_launch";
    public final Context context;

    public DeviceFactory(Context context) {
        this.context = context;
    }

    public DeviceInfo create() {
        // These defaults remain when the package lookup throws: the version name stays unknown and
        // the version code stays 0.
        String versionName = "unknown";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            // not installed as a package: unknown version
        }
        ApplicationInfo app = context.getApplicationInfo();
        // Without application info, the app name is null rather than a label.
        CharSequence label = app == null ? null : context.getPackageManager().getApplicationLabel(app);
        // The device name joins the manufacturer and the model with a space.
        return new DeviceInfo(label == null ? null : label.toString(), versionName, versionCode,
                Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL);
    }

    /** Keeps the time of the app's first recorded launch. */
    public void storeFirstAppLaunch(PreferenceStore store) {
        // A stored 0 means no launch has been recorded yet, so only the first call writes the time
        // and later calls keep it.
        if (store.getLong(FIRST_LAUNCH_KEY, 0L) == 0L) {
            store.put(FIRST_LAUNCH_KEY, System.currentTimeMillis());
        }
    }
}
