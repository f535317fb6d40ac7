// Stand-in for a Compose Material ripple node under its R8 name a: i is its boolean state holder.
package androidx.compose.material.ripple;

public class a {
    public static final class State {
        public Object value = Boolean.FALSE;
    }

    public final State i = new State();
}
