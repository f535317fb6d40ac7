package com.google.common.base;

/**
 * The app's login credentials for the session, kept under the release build's name: N the member
 * id, O the password (saved encrypted after a reset), Q set to 1 when a password was reset from
 * the OTP login.
 */
public class e {
    public static String N;
    public static String O;
    public static int Q;
}
