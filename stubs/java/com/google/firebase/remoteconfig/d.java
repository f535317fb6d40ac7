// Stand-in for FirebaseRemoteConfig under its R8 name d: b = its executor, c = the fetched configs,
// d = the active configs.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Executor;

public class d {
    public Executor b;
    public com.google.firebase.remoteconfig.internal.f c;
    public com.google.firebase.remoteconfig.internal.f d;
}
