// Stand-in for CameraX's AsyncFunction under its R8 name a: maps a value to a future.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface a {
    ListenableFuture apply(Object input);
}
