package com.seldenor.common;

/**
 * The analytics event fields of the screen being used; screens set them before sending an event.
 */
public class GAVariables {
    public static String EVENT_CATEGORY = "";
    public static String EVENT_ACTION = "";
    public static String EVENT_LABEL = "";
}
