package com.seldenor.common;

/** One entry of a multi-pick list: the key sent to the server, the text shown and whether it is ticked. */
public class ChkBoxArrayClass {
    public int key;
    public String Value;
    public boolean isChecked;

    public ChkBoxArrayClass(int key, String value, boolean isChecked) {
        this.key = key;
        this.Value = value;
        this.isChecked = isChecked;
    }
}
