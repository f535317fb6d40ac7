// Stand-in for androidx.databinding.ObservableField: a value that a binding reads when it executes;
// b(value) is set under its R8 name.
package androidx.databinding;

public class ObservableField<T> {
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public void b(T value) {
        set(value);
    }
}
