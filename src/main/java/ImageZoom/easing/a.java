package ImageZoom.easing;

/**
 * The answers of registration page 1, kept for the session (the app's own state, under this
 * name): N by whom, O name, P age, Q/R/S day/month/year of birth, T gender, U religion,
 * V mother tongue, W country, X_2 caste, Y caste as typed, Z residing state, a0 its name,
 * b0 phone country code, c0 mobile number, d0 e-mail, e0 password, f0 resident status, g0 source.
 */
public class a {
    public static int N;
    public static String O;
    public static int P;
    public static int Q;
    public static int R;
    public static int S;
    public static String T;
    public static int U;
    public static int V;
    public static int W;
    public static int X_2;
    public static String Y;
    public static int Z;
    public static String a0;
    public static int b0;
    public static String c0;
    public static String d0;
    public static String e0;
    public static int f0;
    public static String g0;
}
