package com.payu.socketverification.util;

/**
 * The answers of registration pages 2 and 3, kept for the session (the app's own state, under
 * this name), in the order the registration requests send them.
 */
public class a {
    public static String N;
    public static int O;
    public static int P;
    public static int Q;
    public static String R;
    public static int S;
    public static int T;
    public static int U;
    public static int V;
    public static int W;
    public static int X_2;
    public static int Y;
    public static int Z;
    public static int a0;
    public static String b0;
    public static String c0;
    public static String d0;
    public static String e0;
    public static String f0;
    public static int g0;
    public static int h0;
    public static int i0;
    public static int k0;
    public static int l0;
    public static int m0;
    public static int n0;
    public static int o0;
    /** The ancestral state and origin of page 3: empty until picked or typed, cleared for each registration. */
    public static String p0 = "";
    public static String q0 = "";
    public static String r0;
    public static int t0;
    public static int u0;
    public static String v0;
    public static int w0;
    public static int x0;
    public static int z0;
    public static int A0;
    public static String B0;
    public static int C0;
    public static String D0;
    public static int E0;
    public static String F0;
    public static int G0;
    public static String H0;
    public static String I0;
    public static String J0;
    public static int K0;
    public static String N0;
    public static String O0;
    public static String P0;
    public static String Q0;
    // regHome: further values of pages 3 and 4.
    /** The password typed on page 1, kept for the verify page's resend. */
    public static String j0;
    public static int L0;
    /** 1 when the new profile is held until its number is verified. */
    public static int M0;
    public static int s0;
    /** The employed-in pick of page 3. */
    public static int y0;
}
