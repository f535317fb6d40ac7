package com.soltefen.mobile.utils;

import java.lang.annotation.Documented;

/**
 * Marker kept in the sources for readers; it has no effect at run time.
 */
@Documented
public @interface UnsafeUse {
}
