// Stand-in for Firebase's ComponentContainer under its R8 name v (what a component factory reads
// its dependencies from): a(type) gets one, c(type) a provider of one, d/f(qualified) the one
// registered under a qualified name (u).
package com.google.firebase.components;

public interface v {
    <T> T a(Class<T> type);

    <T> com.google.firebase.inject.b<T> c(Class<T> type);

    <T> Object d(u<T> qualified);

    <T> Object f(u<T> qualified);
}
