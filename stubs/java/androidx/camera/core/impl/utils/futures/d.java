// Stand-in for CameraX's FutureChain under its R8 name d: a ListenableFuture whose a(listener,
// executor) adds a listener.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

public class d<V> extends AbstractFuture<V> {
    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
