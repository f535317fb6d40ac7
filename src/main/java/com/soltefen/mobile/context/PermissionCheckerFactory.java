/*
 * Builds PermissionChecker instances and defines two implementations that answer permission
 * queries for a Context. createChecker always returns the activity-based checker, which asks
 * IdEncoder for the current Activity when requesting and uses Context.checkSelfPermission when
 * checking. The context-based checker never requests anything and only checks through the
 * PackageManager. Both implementations log their answers through the static LOG returned by
 * getLogger.
 */
package com.soltefen.mobile.context;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class PermissionCheckerFactory {

    public static final Logger LOG = LogFactory.getLogger(PermissionCheckerFactory.class);

    public static PermissionChecker createChecker(Context context) {
        // The checker keeps the IdEncoder singleton so the current Activity is looked up at each
        // request, not once here.
        PermissionChecker checker = new ActivityPermissionChecker(context, IdEncoder.getInstance());
        return checker;
    }

    public static class ActivityPermissionChecker implements PermissionChecker {

        public Context context;
        public IdEncoder activityProvider;

        public ActivityPermissionChecker(Context context, IdEncoder provider) {
            this.context = context;
            activityProvider = provider;
        }

        @TargetApi(23)
        @Override
        public boolean requestPermission(String permission) {
            boolean support = false;
            // The result only says whether a request was issued; with no current Activity nothing
            // is requested and false is returned. The grant itself arrives later through the
            // Activity's result callback, here with request code 0.
            Activity activity = activityProvider.getCurrentActivity();
            if (activity != null) {
                activity.requestPermissions(new String[]{permission}, 0);
                support = true;
            }
            return support;
        }

        @TargetApi(23)
        @Override
        public boolean isPermissionGranted(String permission) {
            // Unlike requestPermission, this needs no Activity, so it works from any Context on
            // API 23 and above.
            boolean support = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            getLogger().log('i', "Permission %s supported %b", permission, support);
            return support;
        }
    }

    public static class ContextPermissionChecker implements PermissionChecker {

        public Context context;

        public ContextPermissionChecker(Context context) {
            this.context = context;
        }

        @Override
        public boolean requestPermission(String permission) {
            // No dialog is shown: "requesting" here just reports the current grant state, so a
            // denied permission stays denied.
            return isPermissionGranted(permission);
        }

        @Override
        public boolean isPermissionGranted(String permission) {
            boolean support = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                // A missing PackageManager counts as not granted, and so does a
                // NullPointerException thrown while checking; the catch logs it and the method
                // still falls through to return false.
                if (packageManager!=null && packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                    support = true;
                }
            } catch (NullPointerException npe) {
                getLogger().log('e',"exception %s when trying to check for permission %s access",npe.getMessage(), permission);
            }
            getLogger().log('i', "Permission %s supported %b", permission, support);
            return support;
        }
    }

    public static Logger getLogger() {
        return LOG;
    }
}
