// Stand-in for androidx.lifecycle's ComputableLiveData: compute() gives the value; a(data) is its
// posted refresh, which recomputes the value.
package androidx.lifecycle;

public abstract class ComputableLiveData<T> {
    public T value;

    protected abstract T compute();

    public static void a(ComputableLiveData<?> data) {
        refresh(data);
    }

    private static <T> void refresh(ComputableLiveData<T> data) {
        data.value = data.compute();
    }
}
