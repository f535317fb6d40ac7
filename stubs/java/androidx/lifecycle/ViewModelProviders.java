// Stand-in for androidx.lifecycle ViewModelProviders: a ViewModelProvider scoped to the activity
// or fragment given.
package androidx.lifecycle;

public final class ViewModelProviders {
    private ViewModelProviders() {
    }

    public static ViewModelProvider of(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner);
    }
}
