// Stand-in for Firebase's ComponentFactory under its R8 name d: d(container) builds a component.
package com.google.firebase.components;

public interface d<T> {
    T d(v container);
}
