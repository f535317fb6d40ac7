// Stand-in for androidx.fragment.app.Fragment under its obfuscated name: all of it is Fragment's.
package androidx.fragment.app;

public class l extends Fragment {
    public l() {
    }

    public l(int contentLayoutId) {
        super(contentLayoutId);
    }
}
