/*
 * Enumerates user-interaction and page event types, each tagged with a display label and an
 * integer category from 0 to 4. Static tests group types by category: Tap and LongPress are in 0,
 * Swipe, ZoomOut, ZoomIn and Scroll in 1, Back, Tilt and Background in 2, SetText and PageUnload
 * in 3, and the rest in 4. A static label map supports reverse lookup.
 */
package com.soltefen.mobile.event;

import java.util.HashMap;
import java.util.Map;

public enum EventType {


    Back("Navigate back", 2),
    Activity("View Loaded", 4),
    Tap("Tap", 0),
    SetText("SetText", 3),
    LongPress("Long Press", 0),
    Swipe("Swipe", 1),
    ZoomOut("Zoom Out", 1),
    ZoomIn("Zoom In", 1),
    Scroll("Scroll", 1),
    Tilt("Tilt", 2),
    UnHandledException("UnHandledException", 4),
    Alert("Alert", 4),
    NonNative("NonNative", 4),
    PageUnload("PageUnload", 3),
    Background("Background", 2);

    public static boolean isCategoryTwo(EventType eventType){
        return CATEGORY_TWO == eventType.category;
    }

    public static boolean isCategoryOne(EventType eventType) {
        return null != eventType && CATEGORY_ONE == eventType.category;
    }

    /**
     * True for categories 0 and 1, that is Tap, LongPress, Swipe, ZoomIn, ZoomOut and Scroll. A
     * null type yields false because both helpers check for null first.
     */
    public static boolean isGesture(EventType eventType) {
        return (isCategoryZero(eventType) || isCategoryOne(eventType));
    }

    public static boolean isCategoryZero(EventType eventType) {
        return null != eventType && CATEGORY_ZERO == eventType.category;
    }

    public static boolean isCategoryThree(EventType eventType) {
        return CATEGORY_THREE == eventType.category;
    }

    public static boolean isTapOrLongPress(EventType eventType) {
        return (eventType == Tap || eventType == LongPress);
    }


    /**
     * Changes the label of the single shared NonNative constant and returns it, so every holder of
     * NonNative sees the newest label. BY_LABEL still keys NonNative under "NonNative", not under
     * the new label.
     */
    public static EventType withLabel(String label) {
        NonNative.label = label;
        return NonNative;
    }

    public static EventType fromLabel(String label) {
        // Lookup is by exact label: "Long Press" yields LongPress, while "LongPress" yields null.
        return BY_LABEL.get(label);
    }

    public String label;
    public int category;
    public static final int CATEGORY_ZERO = 0;
    public static final int CATEGORY_ONE = 1;
    public static final int CATEGORY_TWO = 2;
    public static Map<String, EventType> BY_LABEL;
    public static final int CATEGORY_THREE = 3;
    public static final int CATEGORY_FOUR = 4;

    static {
        BY_LABEL = new HashMap<>();
        for (EventType type : values()) {
            BY_LABEL.put(type.label, type);
        }
    }

    EventType(String label, int category) {
        this.label = label;
        this.category = category;
    }

    public static EventType[] getAllTypes() {
        return new EventType[] {
                Back,
                Activity,
                Tap,
                SetText,
                LongPress,
                Swipe,
                ZoomOut,
                ZoomIn,
                Scroll,
                Tilt,
                UnHandledException,
                Alert,
                NonNative,
                PageUnload,
                Background
        };
    }

    @Override
    public String toString() {
        return label;
    }

}
