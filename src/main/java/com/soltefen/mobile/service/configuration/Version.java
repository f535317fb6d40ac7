/*
 * Parses dotted numeric versions and orders them part by part, treating a missing part as zero, so
 * "1.5" equals "1.5.0" and "1.10" is above "1.9".
 */
package com.soltefen.mobile.service.configuration;

/**
 * A dotted version such as "1.5.0"; missing parts count as 0.
 */
public class Version implements Comparable<Version> {
    public final int[] parts;

    public Version(String version) {
        String[] split = version.trim().split("\\.");
        parts = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            // A non-numeric part throws NumberFormatException, and so does an empty one such as
            // the first part of ".5".
            parts[i] = Integer.parseInt(split[i]);
        }
    }

    @Override
    public int compareTo(Version o) {
        int n = Math.max(parts.length, o.parts.length);
        for (int i = 0; i < n; i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < o.parts.length ? o.parts[i] : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }
}
