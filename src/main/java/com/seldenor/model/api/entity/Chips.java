package com.seldenor.model.api.entity;

/** A filter chip of a mailbox tab: its label, value and whether it is chosen. */
public class Chips {
    public String LABEL;
    public String VALUE;
    public boolean isSelected;

    public Chips() {
    }

    public Chips(String label, String value, boolean selected) {
        LABEL = label;
        VALUE = value;
        isSelected = selected;
    }
}
