// Stand-in for Firebase's inject Deferred under its R8 name a: a_2 is its DeferredHandler, g(provider)
// is called once the provider is available.
package com.google.firebase.inject;

public interface a<T> {
    interface a_2<T> {
        void g(b<T> provider);
    }
}
