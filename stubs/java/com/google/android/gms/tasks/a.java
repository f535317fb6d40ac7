// Stand-in for Play services' Continuation under its R8 name a: f(task) maps a finished task to a value.
package com.google.android.gms.tasks;

public interface a<T, R> {
    R f(Task<T> task);
}
