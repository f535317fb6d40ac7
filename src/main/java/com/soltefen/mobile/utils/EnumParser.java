package com.soltefen.mobile.utils;

public final class EnumParser {
    private EnumParser() {
    }

    /** The constant of that name, or null for a null or unknown name. */
    public static <E extends Enum<E>> E parse(Class<E> type, String name) {
        if (name == null) {
            return null;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
