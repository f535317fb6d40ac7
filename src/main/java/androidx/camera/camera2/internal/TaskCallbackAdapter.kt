/*
 * Implements many callback interfaces in one class that stores a target N and a selector M. Each
 * method casts N to the type it needs and forwards the call, with M choosing the target where one
 * interface serves several screens or registrars. A wrong pairing of N and M fails with
 * ClassCastException at the cast. Beyond forwarding, one method rewrites a shared observer list
 * under its lock, and another hands work to a controller's executor.
 */
package androidx.camera.camera2.internal

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri

import com.seldenor.editprof.EditSuccessPopup
import com.seldenor.home.HomeScreen
import com.seldenor.photo.AddPhotoAfterRegistration
import com.seldenor.photo.ManagePhotos
import com.seldenor.registration.RegistrationFirstfrag
import com.seldenor.trustbadge.SalaryBadgeFragment
import com.seldenor.view.mailbox.MailBoxFragment
import com.seldenor.view.matches.MatchesFragment
import com.seldenor.viewprofile.AddHoroFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.storage.StorageRegistrar

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

class f0(@JvmField val N: Any?, @JvmField val M: Int) : androidx.concurrent.futures.b.c<Any?>,
    androidx.camera.core.F.a, androidx.camera.core.streamsharing.c.a,
    androidx.arch.core.util.a<Any?, androidx.camera.lifecycle.f>, androidx.activity.result.b<Any?>, Util.z,
    com.google.android.gms.tasks.f<Any?>, HomeScreen.MailboxApplyFilter, com.google.android.gms.tasks.a<Any?, Any?>,
    com.google.firebase.components.d<Any?>,
    com.google.android.gms.tasks.h<com.google.firebase.remoteconfig.internal.f, com.google.firebase.remoteconfig.internal.h.a>,
    EventListener.Factory {

    override fun a() {
        // N must be a two-argument function. The rebuilt list replaces l.h while the monitor on
        // l.c is held, and if nothing matches, l.h is still replaced by an equal copy.
        val function = N as Function2<Any?, Any?, Any?>
        synchronized(androidx.compose.runtime.snapshots.l.c) {
            val observers = androidx.compose.runtime.snapshots.l.h as Iterable<Any?>
            // Keeps every observer except the first one equal to this function.
            val remaining = ArrayList<Any?>()
            var removed = false
            for (observer in observers) {
                if (!removed && observer == function) {
                    removed = true
                } else {
                    remaining.add(observer)
                }
            }
            androidx.compose.runtime.snapshots.l.h = remaining
        }
    }

    override fun c(completer: androidx.concurrent.futures.b.a<Any?>): Any? {

        when (M) {
            0 -> {
                // Each call stores a new d0 wrapping this completer into N's reference, replacing
                // any earlier value.
                val selector = d0(completer)
                (N as AtomicReference<Any?>).set(selector)
                return "OnScreenFlashUiApplied"
            }
            else-> {

                val controller = N as R0
                // Returns at once, leaving the completer to the task handed to the controller's
                // executor.
                controller.b_4.execute(l(2, controller, completer))
                return "triggerAePrecapture"
            }
        }


    }

    override fun analyze(imageProxy: androidx.camera.core.T) {
        // Forwards the image to the analyzer held in N.
        return (N as androidx.camera.core.F.a).analyze(imageProxy)
    }

    override fun apply(input: Any?): androidx.camera.lifecycle.f {
        return (N as (input: Any?) -> androidx.camera.lifecycle.f)(input)
    }

    override fun applyFilter() {
        MailBoxFragment.applyMailboxFilter(N as MailBoxFragment)
    }

    override fun b(result: Any?) {

        // M of 6 and the default case both expect a list of Uris, while 7 expects a result object.
        when (M) {
            6 -> EditSuccessPopup.startPhotoUpload(N as EditSuccessPopup, result as List<Uri>)
            7 -> AddPhotoAfterRegistration.handleActivityResult(N as AddPhotoAfterRegistration, result as androidx.activity.result.a)
            else -> SalaryBadgeFragment.handleSelectedMedia(N as SalaryBadgeFragment, result as List<Uri>)
        }
    }

    override fun create(call: Call): EventListener {
        // Builds the per-call listener from the shared listener held in N.
        return _UtilJvmKt.b((N as EventListener), call)
    }

    override fun d(container: com.google.firebase.components.v): Any? {
        return when (M) {
            16 -> {
                // For case 16, N is a component key passed together with the container. Any other
                // M treats N as the storage registrar itself.
                RemoteConfigRegistrar.a(N as com.google.firebase.components.u<*>, container)

            }
            else -> StorageRegistrar.a(N as StorageRegistrar, container)
        }


    }

    override fun e(result: com.google.firebase.remoteconfig.internal.f): Task<com.google.firebase.remoteconfig.internal.h.a> {
        // The result argument is ignored, so the returned task depends only on N.
        return com.google.android.gms.tasks.k.e(N as com.google.firebase.remoteconfig.internal.h.a)
    }

    override fun f(task: Task<Any?>): Any? {
        val taskCompletionSource = N as com.google.android.gms.tasks.i<Any?>
        // Follows the same copy rules as the other adapter's f, and a task failing both checks
        // leaves the completion source untouched.
        if (task.o()) {
            taskCompletionSource.d(task.k());
        } else if (task.j() != null) {
            taskCompletionSource.c(task.j());
        }
        return null
    }

    override fun onComplete(intent: Intent) {
        when (M) {
            // M equal to 8 goes to the photo screen. Anything else goes to AddHoroFragment.
            8 -> (N as ManagePhotos).onReceive(intent)
            else -> (N as AddHoroFragment).onReceive(intent)
        }
    }

    override fun onSuccess(result: Any?) {
        when (M) {
            9 -> RegistrationFirstfrag.handlePendingIntent(N as RegistrationFirstfrag, result as PendingIntent)
            12-> MatchesFragment.handleLocationResult(N as MatchesFragment, result as com.google.android.gms.location.e)
            else -> {
                // A null message is skipped, so messaging is not touched at all in that case.
                val message = result as com.google.android.gms.cloudmessaging.a?
                val messaging = N as FirebaseMessaging
                if (message != null) {
                    com.google.firebase.messaging.r.b(message.M)
                    messaging.g()
                }
            }
        }
    }


}
