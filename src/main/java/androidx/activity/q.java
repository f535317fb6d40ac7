/*
 * Lets one Runnable class stand for many deferred actions across camera, work scheduling, AWS
 * operations, app screens, a Material text field and Firebase start tracing. The constructor
 * stores a target and a selector. run() switches on the selector, casts the target to the type
 * that case expects, and calls its code. A selector outside 0 to 19 falls to the default branch,
 * and a target of the wrong type throws ClassCastException.
 */
package androidx.activity;

import android.app.Dialog;

import androidx.camera.camera2.internal.Y0;
import androidx.camera.core.n0;
import androidx.work.CoroutineWorker;

import com.amplifyframework.api.aws.MultiAuthAppSyncGraphQLOperation;
import com.amplifyframework.predictions.aws.operation.AWSTranslateTextOperation;
import com.seldenor.photo.ChooseProfilePicture;
import com.seldenor.revamplogin.ForgotPasswordFragment;
import com.seldenor.revamplogin.LoginViaOtpFragment;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.enlargePhoto.EnlargePhoto;
import com.seldenor.view.matches.MatchesFragment;
import com.seldenor.view.webapps.WebAppsFragment;
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;
import com.google.firebase.perf.metrics.AppStartTrace;

import kotlin.jvm.functions.Function0;

// Runs the task selected by M on the object held in N.
public final class q implements Runnable {
    public final int M;
    public final Object N;

    /**
     * Arguments come as target, then selector, which is the reverse of the field order M, N.
     */
    public q(Object target, int classId) {
        this.M = classId;
        this.N = target;
    }

    @Override
    public final void run() {
        Object target = this.N;
        switch (this.M) {
            case 0:
                r.a((r) target);
                return;
            case 1:
                Y0.n.remove((androidx.camera.core.impl.S) target);
                return;
            case 2:
                ((n0) target).f.cancel(true);
                return;
            case 3:
                androidx.camera.core.imagecapture.D imageCapture = (androidx.camera.core.imagecapture.D) target;
                // d is cleared before c() runs, so c() already sees the null value.
                imageCapture.d = null;
                imageCapture.c();
                return;
            case 4:
                androidx.camera.core.processing.concurrent.i processor = (androidx.camera.core.processing.concurrent.i) target;
                // f is set before e() runs, so e() sees it as true.
                processor.f = true;
                processor.e();
                return;
            case 5:
                ((Function0) target).invoke();
                return;
            case 6:
                CoroutineWorker.a((CoroutineWorker) target);
                return;
            case 7:
                androidx.work.impl.background.systemalarm.d.c((androidx.work.impl.background.systemalarm.d) target);
                return;
            case 8:
                MultiAuthAppSyncGraphQLOperation.a((MultiAuthAppSyncGraphQLOperation) target);
                return;
            case 9:
                AWSTranslateTextOperation.a((AWSTranslateTextOperation) target);
                return;
            case 10:
                ChooseProfilePicture.runPosted((ChooseProfilePicture) target);
                return;
            case 11:
                ForgotPasswordFragment.runPosted((ForgotPasswordFragment) target);
                return;
            case 12:
                LoginViaOtpFragment.runPosted((LoginViaOtpFragment) target);
                return;
            case 13:
                DiscoverActivity.runSwipeDownBottomSheet((DiscoverActivity) target);
                return;
            case 14:
                ContactFilterNew.runPosted((ContactFilterNew) target);
                return;
            case 15:
                EnlargePhoto.runPosted((EnlargePhoto) target);
                return;
            case 16:
                MatchesFragment.runPosted((MatchesFragment) target);
                return;
            case 17:
                WebAppsFragment.runPosted((WebAppsFragment) target);
                return;
            case 18:
                ViewProfileViewModel.runPostedWithDialog((Dialog) target);
                return;
            case 19:
                com.google.android.material.textfield.k textFieldDelegate = (com.google.android.material.textfield.k) target;
                // The popup state is read once and used for both t and m, so the two cannot
                // disagree.
                boolean popupShowing = textFieldDelegate.h.isPopupShowing();
                textFieldDelegate.t(popupShowing);
                textFieldDelegate.m = popupShowing;
                return;
            // Any selector not matched above lands here, so N must then be an AppStartTrace.
            default:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // b0 guards this branch: the first run stores a new mark in b0, adds one metric to
                // Q and hands Q to d. Later runs find b0 set and return, so the metric is added at
                // most once per AppStartTrace.
                if (appStartTrace.b0 == null) {
                    appStartTrace.O.getClass();
                    com.google.firebase.perf.util.l preDrawMark = new com.google.firebase.perf.util.l();
                    appStartTrace.b0 = preDrawMark;
                    com.google.firebase.perf.v1.m.b builder = com.google.firebase.perf.v1.m.S();
                    builder.p("_experiment_preDrawFoQ");
                    builder.n(appStartTrace.b().M);
                    // This value is computed by b() against the mark just stored, so b0 must be
                    // assigned before this line.
                    builder.o(appStartTrace.b().b(appStartTrace.b0));
                    com.google.firebase.perf.v1.m metric = builder.i();
                    com.google.firebase.perf.v1.m.b traceBuilder = appStartTrace.Q;
                    traceBuilder.l(metric);
                    appStartTrace.d(traceBuilder);
                    return;
                }
                return;
        }
    }
}
