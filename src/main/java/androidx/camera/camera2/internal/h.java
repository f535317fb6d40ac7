/*
 * Builds one stage of a chained future. apply ignores its Void input and gets a pipeline from the
 * owner's n_2 for the stored index, size and limit. It then continues from the future that
 * pipeline.a(size) returns. The S step runs on the pipeline's own executor, and a T listener is
 * attached to the transformed result on that same executor.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class h implements androidx.camera.core.impl.utils.futures.a {
    public final r owner;
    public final List futures;
    public final int index;
    public final int size;
    public final int limit;

    public h(r owner, ArrayList futures, int index, int size, int limit) {
        this.owner = owner;
        this.futures = futures;
        this.index = index;
        this.size = size;
        this.limit = limit;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        P p = owner.n_2;
        int limit = this.limit;
        int index = this.index;
        int size = this.size;
        P.d pipeline = p.a(index, size, limit);
        androidx.camera.core.impl.utils.futures.d chain = androidx.camera.core.impl.utils.futures.d.b(pipeline.a(size));
        S s = new S(pipeline, (ArrayList) futures, size);
        Executor executor = pipeline.b;
        // Throws NullPointerException on a null future before chaining.
        chain.getClass();
        androidx.camera.core.impl.utils.futures.d transformed = androidx.camera.core.impl.utils.futures.k.f(chain, s, executor);
        transformed.a(new T(pipeline, 0), executor);
        return androidx.camera.core.impl.utils.futures.k.d(transformed);
    }
}
