// Stand-in for androidx.fragment.app.BackStackRecord: the transaction a FragmentManager hands out;
// n(allowStateLoss) commits it.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    public int n(boolean allowStateLoss) {
        return allowStateLoss ? commitAllowingStateLoss() : commit();
    }
}
