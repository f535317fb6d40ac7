package com.soltefen.mobile.event.process.handlers;

/**
 * A named value of a rule set.
 */
public class RuleEntry {
    public final String name;
    public final Object value;

    public RuleEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
