// Stand-in for datatransport's Transformer under its R8 name g: turns an event into its payload.
package com.google.android.datatransport;

public interface g<T, U> {
    U apply(T input);
}
