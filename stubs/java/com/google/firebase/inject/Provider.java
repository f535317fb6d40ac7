// Stands in for Firebase's inject Provider: supplies an instance.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
