package com.seldenor.common;

/**
 * One entry of a pick list: the numeric key sent to the server and the text shown (key 505050
 * marks a heading row).
 */
public class ArrayClass {
    public int key;
    public String value;

    public ArrayClass(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
