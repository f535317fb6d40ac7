/*
 * Asks for, or checks, a named runtime permission.
 */
package com.soltefen.mobile.context;

public interface PermissionChecker {
    boolean requestPermission(String permission);

    boolean isPermissionGranted(String permission);
}
