// Stand-in for androidx.databinding.ObservableField: a value that a binding reads when it executes.
package androidx.databinding;

public class ObservableField<T> {
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
