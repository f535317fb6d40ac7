// Stand-in for a Compose text drag observer under its R8 name i: c(delta) takes one drag step.
package androidx.compose.foundation.text;

public class i {
    public long dragged;

    public void c(long delta) {
        dragged = delta;
    }
}
