package com.seldenor.common;

/**
 * Log tags for the app's classes.
 */
public class LogBuilder {
    private static final String PREFIX = "bm_";
    /** Android refuses tags longer than 23 characters. */
    private static final int MAX_TAG_LENGTH = 23;

    /** "bm_" + name, cut to the length Android allows. */
    public static String makeLogTag(String name) {
        String tag = PREFIX + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
