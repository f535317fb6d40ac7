/*
 * Holds camera info alongside a LiveData of camera state whose first value is CLOSED with a null
 * second field. postValue delivers that value later on the main thread, so a read made straight
 * after construction may not see it yet.
 */
package androidx.camera.camera2.internal;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public final class u0 {
    @NonNull
    public final androidx.camera.core.impl.I a_4;
    @NonNull
    public final MutableLiveData<androidx.camera.core.t> b_4;

    public u0(@NonNull androidx.camera.core.impl.I cameraInfo) {
        this.a_4 = cameraInfo;
        MutableLiveData<androidx.camera.core.t> state = new MutableLiveData<>();
        this.b_4 = state;
        androidx.camera.core.t.b closed = androidx.camera.core.t.b.CLOSED;
        state.postValue(new androidx.camera.core.e(closed, null));
    }
}
