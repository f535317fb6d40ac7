/*
 * Adapts one stored object to several callback interfaces at once. The int M chooses the behaviour
 * only in b(), c() and h(). Every method casts N to the type its own caller expects, so pairing
 * the wrong M with the wrong N throws ClassCastException when the method is called, not when the
 * object is built. The methods share no state beyond M and N.
 */
package androidx.camera.camera2.internal;

import android.app.Activity;
import android.graphics.ColorSpace;
import android.os.Bundle;

import com.seldenor.common.Constants;
import com.seldenor.photo.ManagePhotos;
import com.seldenor.registration.RegistrationFirstfrag;
import com.seldenor.trustbadge.TrustImagePickerActivity;
import com.seldenor.view.privacy.PrivacyTabFragment;
import com.google.android.gms.tasks.Task;

import java.util.List;

// Implements several callback interfaces at once; M picks the behaviour where a method serves more than one case.
public final class u implements V0.c, androidx.camera.core.impl.e0.a, androidx.concurrent.futures.b.c,
        androidx.compose.ui.graphics.colorspace.h, com.google.android.gms.tasks.d, androidx.activity.result.b,
        com.google.firebase.crashlytics.internal.analytics.a, com.google.android.gms.tasks.h {
    /**
     * Only b(), c() and h() branch on this value. The remaining methods assume N has the single
     * type they cast it to.
     */
    public final int M;
    public final Object N;

    public u(Object obj, int i) {
        this.M = i;
        this.N = obj;
    }

    public void b(Object obj) {
        int i = this.M;
        Object target = this.N;
        switch (i) {
            case 7:
                ManagePhotos.onMediaPicked((ManagePhotos) target, (List) obj);
                return;
            case 8:
                RegistrationFirstfrag.onActivityResultReceived((RegistrationFirstfrag) target, (androidx.activity.result.a) obj);
                return;
            case 9:
                TrustImagePickerActivity.onRestartResult((TrustImagePickerActivity) target, (androidx.activity.result.a) obj);
                return;
            // Any M other than 7, 8 and 9 treats the argument as a picked-media list for
            // PrivacyTabFragment.
            default:
                PrivacyTabFragment.onMediaPicked((PrivacyTabFragment) target, (List) obj);
                return;
        }
    }

    public Object c(androidx.concurrent.futures.b.a completer) {
        int i = this.M;
        Object obj = this.N;
        switch (i) {
            case 2:
                ((androidx.camera.core.imagecapture.A) obj).f = completer;
                return "RequestCompleteFuture";
            default:
                androidx.camera.core.impl.S s = (androidx.camera.core.impl.S) obj;
                // The completer is written under the lock of s.a_4, so other code that
                // synchronizes on that object sees d consistently.
                synchronized (s.a_4) {
                    s.d = completer;
                }
                return "DeferrableSurface-termination(" + s + ")";
        }
    }

    public void d(androidx.camera.core.impl.e0 reader) {
        androidx.camera.core.imagecapture.o node = (androidx.camera.core.imagecapture.o) this.N;
        try {
            androidx.camera.core.T image = reader.c();
            // A null image means nothing was acquired. In that case the pending request, if there
            // is one, is failed instead.
            if (image != null) {
                node.b(image);
                return;
            }
            androidx.camera.core.imagecapture.z request = node.a_4;
            // With no pending request, a missing image is silently ignored.
            if (request != null) {
                int requestId = request.a;
                androidx.camera.core.O exception = new androidx.camera.core.O("Failed to acquire latest image", null);
                node.d(new androidx.camera.core.imagecapture.g(requestId, exception));
            }
        } catch (IllegalStateException e) {
            androidx.camera.core.imagecapture.z failedRequest = node.a_4;
            if (failedRequest != null) {
                androidx.camera.core.O exception = new androidx.camera.core.O("Failed to acquire latest image", e);
                node.d(new androidx.camera.core.imagecapture.g(failedRequest.a, exception));
            }
        }
    }

    public Task e(Object obj) {
        Task[] tasks = new Task[2];
        com.google.firebase.remoteconfig.d config = (com.google.firebase.remoteconfig.d) this.N;
        // Both fetches start before any waiting. k.g over the array makes the continuation on
        // config.b run after both tasks, and that continuation is handed the two tasks directly.
        Task firstTask = tasks[0] = config.c.b();
        Task secondTask = tasks[1] = config.d.b();
        Task result = com.google.android.gms.tasks.k.g(tasks).i(config.b, new androidx.transition.d(config, firstTask, secondTask));
        return result;
    }

    public void f(Bundle bundle) {
        ((com.google.firebase.crashlytics.a) this.N).a.f(bundle);
    }

    public double h(double d) {
        int i = this.M;
        Object obj = this.N;
        switch (i) {
            case 4:
                // Case 4 defers to the platform color space's own OETF.
                return ((ColorSpace.Rgb) obj).getOetf().applyAsDouble(d);
            default:
                androidx.compose.ui.graphics.colorspace.o params = (androidx.compose.ui.graphics.colorspace.o) obj;
                // Computes the inverse of a two-piece curve: at or above e*d it returns (d^(1/a) -
                // c)/b, and below that it returns d/d-param. For example, with a=2, b=1, c=0,
                // d=0.5 and e=0.5 the threshold is 0.25, so 0.36 gives 0.6 and 0.1 gives 0.2.
                return d >= params.e * params.d ? (Math.pow(d, 1.0d / params.a) - params.c) / params.b : d / params.d;
        }
    }

    public void onComplete(Task task) {
        Constants.onTaskComplete((Activity) this.N, task);
    }
}
