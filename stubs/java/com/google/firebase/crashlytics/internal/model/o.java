// Stand-in for Crashlytics' report binary-image model under its R8 name o.
package com.google.firebase.crashlytics.internal.model;

public final class o {
    public final String name;
    public final String uuid;
    public final long baseAddress;
    public final long size;

    public o(String name, String uuid, long baseAddress, long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
