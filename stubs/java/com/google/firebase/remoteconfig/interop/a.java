// Stand-in for Firebase's remote-config interop component under its R8 name a: a() registers the
// rollouts listener; nothing listens here.
package com.google.firebase.remoteconfig.interop;

public interface a {
    void a();
}
