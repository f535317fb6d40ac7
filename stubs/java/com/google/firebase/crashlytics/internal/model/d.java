// Stand-in for Crashlytics' report build-id model under its R8 name d: one native library's
// architecture, name and build id.
package com.google.firebase.crashlytics.internal.model;

public final class d {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public d(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
