package com.seldenor.common;

/**
 * One entry of a pick list: the key sent to the server and the text shown ("505050" marks a
 * heading row).
 */
public class ArrayClassNew {
    private String key;
    private String value;

    public ArrayClassNew(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
