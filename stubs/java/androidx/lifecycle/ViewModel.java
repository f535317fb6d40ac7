// Stand-in for androidx.lifecycle.ViewModel: state kept across an owner's life, onCleared at its end.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
