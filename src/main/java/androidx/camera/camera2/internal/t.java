/*
 * Packages a deferred action and its two arguments as a Runnable, so one class can serve many
 * posting sites. The constructor stores a selector and two objects, and run() casts those objects
 * to the types the selector implies and then forwards them. Selectors 0 and 1 work on the camera
 * object E, through its j0 session or its M attach map. Selector 4 delivers a capture result
 * unless the request's g_3 flag is set. Any value above 7 runs a task and then gives a permit back
 * to a limiter, and the remaining selectors forward straight to a callback or static handler.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import com.appsflyer.internal.AFh1nSDK;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import java.util.LinkedHashMap;
import java.util.concurrent.Semaphore;

import parser.SimilarProfilesResponse;

// Runs one of several deferred actions, picked by M, on the two stored arguments.
public final class t implements Runnable {
    /**
     * Selector read by run(). Each value fixes the types N and O are cast to, so a mismatched pair
     * fails with ClassCastException only when run() executes, not at construction.
     */
    public final int M;
    public final Object N;
    public final Object O;

    public t(int i, Object obj, Object obj2) {
        this.M = i;
        this.N = obj;
        this.O = obj2;
    }

    public final void run() {
        switch (this.M) {
            case 0:
                E e = (E) this.N;
                V0 session = e.j0;
                androidx.concurrent.futures.b.a completer = (androidx.concurrent.futures.b.a) this.O;
                // With no current session the completer is resolved with false, and e.M is not
                // consulted.
                if (session == null) {
                    completer.a(Boolean.FALSE);
                    return;
                } else {
                    // The completer receives whatever e.M.d returns for the session after it is
                    // converted by E.w.
                    completer.a(e.M.d(E.w(session)));
                    return;
                }
            case 1:
                E camera = (E) this.N;
                String useCaseId = (String) this.O;
                camera.t("Use case " + useCaseId + " INACTIVE");
                LinkedHashMap attachInfo = camera.M.a;
                // Only known ids touch the map, but K() below still runs for an unknown id.
                if (attachInfo.containsKey(useCaseId)) {
                    androidx.camera.core.impl.K0.a useCaseInfo = (androidx.camera.core.impl.K0.a) attachInfo.get(useCaseId);
                    useCaseInfo.f = false;
                    // The entry is dropped only when e is also clear, so a use case still flagged
                    // e keeps its entry with just f cleared.
                    if (!useCaseInfo.e) {
                        attachInfo.remove(useCaseId);
                    }
                }
                // K() runs after the map update on every path through this case.
                camera.K();
                return;
            case 2:
                ((androidx.camera.camera2.internal.compat.b.c) this.N).a.onConfigured((CameraCaptureSession) this.O);
                return;
            case 3:
                androidx.camera.core.c value = (androidx.camera.core.c) this.N;
                ((androidx.camera.core.impl.e0.a) this.O).d(value);
                return;
            case 4:
                androidx.camera.core.imagecapture.A request = (androidx.camera.core.imagecapture.A) ((androidx.camera.core.imagecapture.z) this.N).f;
                androidx.camera.core.impl.utils.o.a();
                // Once g_3 is set the result is dropped, and neither the check nor the callback
                // runs.
                if (!request.g_3) {
                    // The condition passed is whether c.N is done, and the message ties that to
                    // the image step having happened first.
                    androidx.core.util.g.f("onImageCaptured() must be called before onFinalResult()", request.c.N.isDone());
                    request.a();
                    androidx.camera.core.impl.utils.o.a();
                    androidx.camera.core.imagecapture.E callback = request.a;
                    // The callback work is posted to the executor from callback.a() instead of
                    // running on this thread.
                    callback.a().execute(new androidx.activity.k(callback, (androidx.camera.core.O) this.O));
                    return;
                }
                return;
            case 5:
                AFh1nSDK.b((AFh1nSDK) this.N, (Runnable) this.O);
                return;
            case 6:
                ViewProfileNewFragment.onSimilarProfilesLoaded((ViewProfileNewFragment) this.N, (SimilarProfilesResponse) this.O);
                return;
            case 7:
                ((com.soltefen.mobile.service.configuration.ConfigListener) this.N).onConfigChanged((com.soltefen.mobile.service.configuration.ConfigNode) this.O);
                return;
            default:
                Runnable runnable = (Runnable) this.O;
                com.google.firebase.concurrent.m limiter = (com.google.firebase.concurrent.m) this.N;
                Semaphore semaphore = limiter.N;
                // The finally block releases the permit and calls limiter.a() even when the task
                // throws, so a failing task never keeps its permit.
                try {
                    runnable.run();
                    return;
                } finally {
                    semaphore.release();
                    limiter.a();
                }
        }
    }
}
