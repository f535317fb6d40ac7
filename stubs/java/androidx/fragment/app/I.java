// Stand-in for androidx.fragment.app.FragmentTransaction under its release-build name I: the type the
// app's code holds a transaction by; h(containerViewId, fragment, tag) is replace. The real-named
// FragmentTransaction stand-in is the one implementation.
package androidx.fragment.app;

public abstract class I {
    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment, String tag);

    public I h(int containerViewId, Fragment fragment, String tag) {
        return replace(containerViewId, fragment, tag);
    }
}
