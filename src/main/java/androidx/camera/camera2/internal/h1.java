/*
 * Serves two unrelated factories with four untyped fields. apply opens a camera capture session
 * from the opener, device, configuration and outputs fields. d builds a Firebase app check
 * component from four qualifiers held in the same fields. In apply the caller gets a future tied
 * to session.h, which the d1 job completes, and a disabled opener is reported through that future
 * rather than thrown.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class h1 implements androidx.camera.core.impl.utils.futures.a, com.google.firebase.components.d {
    public final Object opener;
    public final Object device;
    public final Object configuration;
    public final Object outputs;

    public h1(Object opener, Object device, Object configuration, Object outputs) {
        this.opener = opener;
        this.device = device;
        this.configuration = configuration;
        this.outputs = outputs;
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        com.google.common.util.concurrent.ListenableFuture result;
        i1 session = (i1) this.opener;
        CameraDevice cameraDevice = (CameraDevice) this.device;
        androidx.camera.camera2.internal.compat.params.n sessionConfig = (androidx.camera.camera2.internal.compat.params.n) this.configuration;
        List list = (List) this.outputs;
        List resolvedList = (List) obj;
        // When session.v.a is set, every session listed by b_4.a() is closed before the new one
        // opens.
        if (session.v.a) {
            for (c1 openSession : (ArrayList<c1>) session.b_4.a()) {
                openSession.close();
            }
        }
        session.v("start openCaptureSession");
        synchronized (session.a_4) {
            // A set m flag yields an already-failed future carrying a CancellationException, and
            // no session is registered or opened.
            if (session.m) {
                CancellationException exception = new CancellationException("Opener is disabled");
                result = new androidx.camera.core.impl.utils.futures.n.a<>(exception);
            } else {
                G0 repository = session.b_4;
                synchronized (repository.b) {
                    // Registers the session in the repository's e collection under repository.b
                    // before its open future exists.
                    repository.e.add(session);
                }
                Handler handler = session.c;
                androidx.camera.camera2.internal.compat.s compatDevice = new androidx.camera.camera2.internal.compat.s(cameraDevice, handler);
                androidx.concurrent.futures.b.d openFuture = androidx.concurrent.futures.b.a(new d1(session, list, compatDevice, sessionConfig));
                // Kept in session.h so that the same future is what the caller gets back through
                // k.d.
                session.h = openFuture;
                e1 callback = new e1(session);
                androidx.camera.core.impl.utils.executor.b executor = androidx.camera.core.impl.utils.executor.a.a();
                openFuture.a(new androidx.camera.core.impl.utils.futures.k.b<>(openFuture, callback), executor);
                result = androidx.camera.core.impl.utils.futures.k.d(session.h);
            }
        }
        return result;
    }

    @Override
    public Object d(com.google.firebase.components.v container) {
        // Each executor comes from the qualifier in the matching field, in field order: three
        // plain executors, then a scheduled one.
        return new com.google.firebase.appcheck.internal.d(container.a(com.google.firebase.f.class),
                container.c(com.google.firebase.heartbeatinfo.g.class),
                (Executor) container.f((com.google.firebase.components.u) this.opener),
                (Executor) container.f((com.google.firebase.components.u) this.device),
                (Executor) container.f((com.google.firebase.components.u) this.configuration),
                (ScheduledExecutorService) container.f((com.google.firebase.components.u) this.outputs));
    }
}
