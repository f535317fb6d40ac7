// Stand-in for androidx.fragment.app.BackStackRecord under its obfuscated name a: the transaction a
// FragmentManager hands out; n(allowStateLoss) commits it.
package androidx.fragment.app;

public class a extends FragmentTransaction {
    a(FragmentManager manager) {
        super(manager);
    }

    public int n(boolean allowStateLoss) {
        return allowStateLoss ? commitAllowingStateLoss() : commit();
    }
}
