package androidx.compose.ui.geometry;

/**
 * Registration values kept for the session (the app's own state, under this name): V the gender
 * ("M"/"F"), Y the mother tongue, O for whom the profile is created (by-whom code).
 */
public class e {
    public static int O;
    public static String V = "";
    public static int Y;
}
