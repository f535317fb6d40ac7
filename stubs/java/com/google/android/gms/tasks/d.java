// Stand-in for Play services' OnCompleteListener under its R8 name d: the same interface.
package com.google.android.gms.tasks;

public interface d<TResult> extends OnCompleteListener<TResult> {
}
