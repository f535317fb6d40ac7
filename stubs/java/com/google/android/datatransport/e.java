// Stand-in for datatransport's Priority under its R8 name e.
package com.google.android.datatransport;

public enum e {
    DEFAULT, VERY_LOW, HIGHEST
}
