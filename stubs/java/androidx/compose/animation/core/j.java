// Stand-in for a Compose animation class under its R8 name j: R is its running flag.
package androidx.compose.animation.core;

public class j {
    public boolean R;
}
