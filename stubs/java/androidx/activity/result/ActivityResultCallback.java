// Stand-in for androidx.activity.result.ActivityResultCallback: receives a launched request's result.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
