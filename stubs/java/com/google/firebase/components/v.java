// Stand-in for Firebase's ComponentContainer under its R8 name v (what a component factory reads
// its dependencies from); the app's merged classes only pass it on.
package com.google.firebase.components;

public interface v {
}
