/*
 * Adapts one stored holder object to many callback interfaces. Each method casts holder to the
 * single type it needs, so an instance works only through the interfaces that match what it was
 * built with. Only onSuccess and b look at mode, each choosing between two handlers; every other
 * method ignores it. Several methods just forward their argument, with the holder, to a static
 * handler on the holder's class.
 */
package androidx.camera.camera2.internal;

import android.content.Intent;

import com.appsflyer.internal.AFb1tSDK;
import com.appsflyer.internal.AFf1mSDK;
import com.appsflyer.internal.AFf1oSDK;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.trustbadge.IdBadgeFragment;
import com.seldenor.uploadsuccessstoriesphotos.ChooseSuccessStoriesPicture;
import com.seldenor.view.webapps.WebAppsFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.CountDownLatch;

// Shared callback; mode selects which captured operation this instance performs.
public final class h0 implements androidx.camera.core.impl.utils.futures.a, o0.a,
        androidx.compose.ui.graphics.colorspace.h, AFf1mSDK, Util.IntentCallback, androidx.activity.result.b,
        com.google.android.gms.tasks.f, com.google.android.datatransport.runtime.synchronization.b.a,
        com.google.android.gms.tasks.a {
    public final int mode;
    public final Object holder;

    public h0(Object holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        P.h task = (P.h) this.holder;
        com.google.common.util.concurrent.ListenableFuture future;
        // When task.f is false, no session work starts and the preset future n.c.N is returned
        // instead.
        if (task.f) {
            R0 session = task.a_4.h;
            session.getClass();
            future = androidx.concurrent.futures.b.a(new f0(session, 1));
        } else {
            future = androidx.camera.core.impl.utils.futures.n.c.N;
        }
        return future;
    }

    public final void a() {
        D0 captureSession;
        captureSession = (D0) this.holder;
        // Holds the capture session's a_4 lock so the state check and the call to q with f cannot
        // interleave with another thread holding that lock; q runs only while the state is OPENED.
        synchronized (captureSession.a_4) {
            if (captureSession.i == D0.a.OPENED) {
                captureSession.q(captureSession.f);
            }
        }
    }

    @Override
    public final Object execute() {
        return ((com.google.android.datatransport.runtime.scheduling.persistence.d) this.holder).o();
    }

    /**
     * Releases one count of the holder latch so a thread awaiting it can proceed; the task is not
     * inspected and null is returned.
     */
    @Override
    public final Object f(Task task) {
        ((CountDownLatch) this.holder).countDown();
        return null;
    }

    @Override
    public final double h(double value) {
        androidx.compose.ui.graphics.colorspace.n colorSpace = (androidx.compose.ui.graphics.colorspace.n) this.holder;
        // Runs the value through colorSpace.k first, then passes that result with e_3 and f to
        // kotlin.ranges.m.d.
        return kotlin.ranges.m.d(colorSpace.k.h(value), colorSpace.e_3, colorSpace.f);
    }

    @Override
    public final void onComplete(Intent intent) {
        OwnProfileEdit.onIntentComplete((OwnProfileEdit) this.holder, intent);
    }

    @Override
    public final void onRemoteConfigUpdateFinished(AFf1oSDK config) {
        AFb1tSDK.c((AFb1tSDK) this.holder, config);
    }

    @Override
    public final void onSuccess(Object obj) {
        boolean scheduled;
        switch (this.mode) {
            case 7:
                WebAppsFragment.onIdentityResult((WebAppsFragment) this.holder, (com.google.android.gms.auth.api.identity.b) obj);
                break;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.holder;
                com.google.firebase.messaging.I subscriber = (com.google.firebase.messaging.I) obj;
                // Nothing happens unless f_3.b() is true and the subscriber's h.a() is non-null.
                if (firebaseMessaging.f_3.b()) {
                    if (subscriber.h.a() != null) {
                        // Reads g under the subscriber's own lock; e(0L) is called only when g was
                        // false, so a subscriber already flagged is not started again.
                        synchronized (subscriber) {
                            scheduled = subscriber.g;
                        }
                        if (!scheduled) {
                            subscriber.e(0L);
                        }
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void b(Object obj) {
        switch (this.mode) {
            case 5:
                IdBadgeFragment.onMediaPicked((IdBadgeFragment) this.holder, (List) obj);
                break;
            default:
                ChooseSuccessStoriesPicture.onMediaPicked((ChooseSuccessStoriesPicture) this.holder, (List) obj);
                break;
        }
    }
}
