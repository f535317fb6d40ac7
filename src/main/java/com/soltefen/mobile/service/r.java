package com.soltefen.mobile.service;

/** The recorder's service values that the merged lambda classes hand on (y case 10). */
public final class r {
    public static class b {
    }
}
