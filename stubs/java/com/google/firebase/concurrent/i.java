// Stand-in for Firebase's delegating scheduled future under its R8 name i: b is its completer
// (a(value) completes it, b(error) fails it).
package com.google.firebase.concurrent;

public class i {
    public interface b {
        void a(Object value);

        void b(Throwable error);
    }
}
