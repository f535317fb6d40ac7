// Stand-in for Crashlytics' report thread model under its R8 name r: name, importance, frames.
package com.google.firebase.crashlytics.internal.model;

import java.util.List;

public final class r {
    public final String name;
    public final int importance;
    public final List<F.e.d.a.b.e.b> frames;

    public r(String name, int importance, List<F.e.d.a.b.e.b> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
