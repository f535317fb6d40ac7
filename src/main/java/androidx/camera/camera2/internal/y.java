/*
 * Packages a deferred action and two arguments as a Runnable, with run() casting the arguments
 * according to the selector M. Case 0 applies a list to the camera and then calls k() on its
 * control. Case 3 either closes a late image or schedules a case-4 instance on the callback's
 * executor. Case 5 cancels a future depending on a work item's state. The default branch records a
 * gauge metric when one is produced, and the other cases forward to a listener or a static
 * handler.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.category.Category;
import com.appsflyer.internal.AFh1eSDK;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.entity.ViewprofileParserNew;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;

// Runs one of several deferred actions, picked by M, on the two stored arguments.
public final class y implements Runnable {
    /**
     * Selector read by run(). Values above 10 take the default branch.
     */
    public final int M;
    public final Object N;
    public final Object O;

    public y(int i, Object obj, Object obj2) {
        this.M = i;
        this.N = obj;
        this.O = obj2;
    }

    public final void run() {
        switch (this.M) {
            case 0:
                E camera = (E) this.N;
                r control = camera.T;
                // The finally block makes control.k() run even when H throws.
                try {
                    camera.H((ArrayList) this.O);
                    return;
                } finally {
                    control.k();
                }
            case 1:
                ((androidx.camera.camera2.internal.compat.s.b) this.N).a.onDisconnected((CameraDevice) this.O);
                return;
            case 2:
                ((androidx.core.util.a) this.N).accept(new androidx.camera.core.j(3, (Surface) this.O));
                return;
            case 3:
                androidx.camera.core.imagecapture.A request = (androidx.camera.core.imagecapture.A) ((androidx.camera.core.imagecapture.z) this.N).f;
                androidx.camera.core.impl.utils.o.a();
                boolean finished = request.g_3;
                AutoCloseable image = (androidx.camera.core.T) this.O;
                // A request already flagged g_3 gets no callback. The image is closed here so it
                // is not kept open.
                if (finished) {
                    try {
                        image.close();
                    } catch (Exception ex) {
                        // close() on AutoCloseable declares Exception. sneakyThrow rethrows it
                        // unchanged, without wrapping it.
                        throw sneakyThrow(ex);
                    }
                    return;
                }
                androidx.core.util.g.f("onImageCaptured() must be called before onFinalResult()", request.c.N.isDone());
                request.a();
                androidx.camera.core.imagecapture.E callback = request.a;
                // Creates a case-4 instance of this class, so the callback runs on its own
                // executor with the image.
                callback.a().execute(new y(4, callback, image));
                return;
            case 4:
                ((androidx.camera.core.imagecapture.E) this.N).d();
                Objects.requireNonNull(null);
                Objects.requireNonNull((androidx.camera.core.T) this.O);
                return;
            case 5:
                androidx.work.impl.L work = (androidx.work.impl.L) this.N;
                Future future = (com.google.common.util.concurrent.ListenableFuture) this.O;
                // The future is cancelled with interruption only when work.c0.M is of type b.
                // Otherwise it is left running.
                if (work.c0.M instanceof androidx.work.impl.utils.futures.a.b) {
                    future.cancel(true);
                    return;
                }
                return;
            case 6:
                Amplify.a((Category) this.N, (Context) this.O);
                return;
            case 7:
                AFh1eSDK.a((AFh1eSDK) this.N, (SensorEvent) this.O);
                return;
            case 8:
                RetroConnectNew.captureErrorLTAsync((RetroConnectNew) this.N, (String) this.O);
                return;
            case 9:
                ViewProfileNewFragment.applyHoroscope((ViewprofileParserNew) this.N, (ViewProfileNewFragment) this.O);
                return;
            case 10:
                ((com.soltefen.mobile.service.i) this.N).a((com.soltefen.mobile.service.r.b) this.O);
                return;
            default:
                com.google.firebase.perf.session.gauges.a collector = (com.google.firebase.perf.session.gauges.a) this.N;
                com.google.firebase.perf.v1.e metric = collector.b((com.google.firebase.perf.util.l) this.O);
                // b() may return null, and in that case nothing is added to a_4.
                if (metric != null) {
                    collector.a_4.add(metric);
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
