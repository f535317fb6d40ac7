// Stand-in for datatransport's schedule callback under its R8 name j: f(error) reports the
// outcome, null on success.
package com.google.android.datatransport;

public interface j {
    void f(Exception error);
}
