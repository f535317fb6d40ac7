// Stand-in for CameraX's FutureCallback under its R8 name c: told how a future ended.
package androidx.camera.core.impl.utils.futures;

public interface c<V> {
    void onSuccess(V result);

    void onFailure(Throwable error);
}
