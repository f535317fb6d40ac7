// Stand-in for androidx.fragment.app.Fragment under another obfuscated name (the registration pages
// use it as a plain fragment): all of it is Fragment's.
package androidx.fragment.app;

public class k extends Fragment {
    public k() {
    }

    public k(int contentLayoutId) {
        super(contentLayoutId);
    }
}
