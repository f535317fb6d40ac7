/*
 * Checks permissions through a checker chosen once from the context at construction; it only
 * checks and never requests.
 */
package com.soltefen.mobile.context;

import android.content.Context;

/**
 * Answers whether the app holds a permission.
 */
public class PermissionProvider {
    public final PermissionChecker checker;

    public PermissionProvider(Context context) {
        this.checker = PermissionCheckerFactory.createChecker(context);
    }

    public boolean hasPermission(String permission) {
        return checker.isPermissionGranted(permission);
    }
}
