// Stand-in for androidx.activity.result.ActivityResultCallback under its R8 name b: b(result) receives
// the result (the same callback as ActivityResultCallback).
package androidx.activity.result;

public interface b<O> extends ActivityResultCallback<O> {
    void b(O result);

    @Override
    default void onActivityResult(O result) {
        b(result);
    }
}
