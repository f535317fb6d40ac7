package com.seldenor.editprof;

/** The bulk-interest promo: which action (2: interest sent) the member last took on a profile opened from it. */
public class BulkEiPromo {
    public static int ViewProfileActionTaken = 0;
}
