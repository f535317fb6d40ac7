/*
 * Immutable value holding two resource ids and a condition over Resources. The constructor takes
 * the condition untyped and stores it as Function1<Resources, Boolean>. The nested class a has no
 * members.
 */
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class S {

    public static final class a {
    }

    public final int a;

    public final int b;
    @NotNull
    public final Function1<Resources, Boolean> c;

    public S(int styleId, int fallbackStyleId, Function1 condition) {
        this.a = styleId;
        this.b = fallbackStyleId;
        this.c = condition;
    }
}
