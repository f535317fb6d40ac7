package ImageZoom.easing;

/**
 * Registration and pick-list state kept for the session (the app's own, under this package).
 */
public class EasingConstants {
    /** The kind of list the pick-list screen shows for the registration form (3: caste). */
    public static int selectedType = 0;
}
