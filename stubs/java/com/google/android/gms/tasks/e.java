// Stand-in for Play services' OnFailureListener under its R8 name e: the same interface.
package com.google.android.gms.tasks;

public interface e extends OnFailureListener {
}
