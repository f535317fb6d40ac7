package com.seldenor.model.api.entity;

/** One trust badge of a profile: its icon (0 for the get-a-badge prompt), label and status value. */
public class TRUSTBADGEITEM {
    public int IMAGE;
    public String LABEL;
    public String value;

    public TRUSTBADGEITEM(int IMAGE, String LABEL, String value) {
        this.IMAGE = IMAGE;
        this.LABEL = LABEL;
        this.value = value;
    }

    public int getIMAGE() { return IMAGE; }
    public String getLABEL() { return LABEL; }
    public String getValue() { return value; }
}
