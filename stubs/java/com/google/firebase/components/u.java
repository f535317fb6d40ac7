// Stand-in for Firebase's Qualified under its R8 name u: a type under a qualifier annotation
// (a(qualifier, type) makes one).
package com.google.firebase.components;

public final class u<T> {
    public final Class<?> qualifier;
    public final Class<T> type;

    public u(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> u<T> a(Class<?> qualifier, Class<T> type) {
        return new u<>(qualifier, type);
    }
}
