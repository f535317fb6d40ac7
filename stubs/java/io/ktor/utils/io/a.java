// Stand-in for Ktor's ByteChannel implementation under its R8 name a: made with autoFlush as given
// (nothing reads it here).
package io.ktor.utils.io;

public class a {
    public final boolean autoFlush;

    public a(boolean autoFlush) {
        this.autoFlush = autoFlush;
    }
}
