/*
 * Declares an empty final class with no members, suppressing unused-code warnings.
 */
package Util;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PlaceholderHolder {
}
