// Stand-in for Firebase's inject Provider under its R8 name b: the same interface.
package com.google.firebase.inject;

public interface b<T> extends Provider<T> {
}
