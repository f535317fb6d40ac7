// Stand-in for Firebase's LibraryVersionComponent under its R8 name e: a.c(context) extracts a
// version value from the context.
package com.google.firebase.platforminfo;

public class e {
    public interface a<T> {
        String c(T context);
    }
}
