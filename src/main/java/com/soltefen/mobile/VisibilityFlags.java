/*
 * Bit flags for recording a view, combined with bitwise OR; for example 3 sets both OMIT_ANALYTICS
 * and MASK.
 */
package com.soltefen.mobile;

/**
 * How a view is recorded.
 */
public class VisibilityFlags {
    public static final int OMIT_ANALYTICS = 1;
    public static final int MASK = 2;

    public final int flags;

    public VisibilityFlags(int flags) {
        this.flags = flags;
    }

    public boolean isOmitAnalytics() {
        return (flags & OMIT_ANALYTICS) != 0;
    }
}
