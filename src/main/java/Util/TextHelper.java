package Util;

/**
 * String joins the merged classes share: concat(builder, prefix) is prefix followed by what the
 * builder holds.
 */
public final class TextHelper {
    public static String concat(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
