/*
 * Gathers many unrelated callback interfaces into one class. Each instance holds a target object N
 * and a selector M, and most overridden methods cast N to the type they expect and forward the
 * call to it. Methods that serve several callers switch on M to pick the target, so N and M must
 * be paired correctly at construction or the cast throws ClassCastException. Apart from these two
 * final fields, no state is kept between calls.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.seldenor.editprof.EditSuccessPopup
import com.seldenor.trustbadge.IdBadgeFragment
import com.seldenor.trustbadge.ProfileBadgeFragment
import com.seldenor.view.webapps.WebAppsFragment
import com.seldenor.viewprofile.AddHoroFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.config.RemoteConfigManager

import java.net.InetAddress
import java.util.concurrent.Executor

import kotlin.text.Charsets

import okhttp3.AsyncDns
import okhttp3.Dns

class Z(@JvmField val N: Any?, @JvmField val M: Int) : androidx.concurrent.futures.b.c<Any?>,
    androidx.camera.core.impl.utils.futures.a<Any?, Any?>, androidx.sqlite.db.c.c_2, androidx.fragment.app.D,
    androidx.activity.result.b<Any?>, com.google.android.datatransport.runtime.synchronization.b.a<Any?>,
    com.google.firebase.components.d<Any?>, com.google.android.gms.tasks.a<Any?, Any?>,
    com.google.android.gms.tasks.d<Any?>, com.google.android.gms.tasks.e,
    com.google.android.datatransport.g<com.google.firebase.sessions.w, ByteArray>, Dns {

    /**
     * Builds a database helper whose file is kept out of backup. N must be a Context, and both a
     * callback and a non-empty name are required. A null callback, or a null or empty name, throws
     * IllegalArgumentException before anything is created.
     */
    override fun a(configuration: androidx.sqlite.db.c.b): androidx.sqlite.db.c {
        val context = N as Context
        val callback = configuration.c
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = configuration.b
        require(!(name == null || name.isEmpty())) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        androidx.sqlite.db.c.b(context, name, callback, true, true)
        return androidx.sqlite.db.framework.d(
            context,
            name,
            callback,
            true,
            true
        )
    }

    /**
     * Treats N as a one-argument function and casts its result to a future, so a result of any
     * other type fails here.
     */
    override fun apply(input: Any?): com.google.common.util.concurrent.ListenableFuture<Any?> {
        return (N as (Any?) -> Any?)(input) as com.google.common.util.concurrent.ListenableFuture<Any?>
    }

    /**
     * Delivers an activity result to the fragment chosen by M. Case 6 expects a list of Uris, 7 a
     * result object, and any other value a single Uri.
     */
    override fun b(result: Any?) {
        when (M) {
            6 -> ProfileBadgeFragment.handleSelectedMedia(N as ProfileBadgeFragment, result as List<Uri>)
            7 -> WebAppsFragment.handleActivityResult(N as WebAppsFragment, result as androidx.activity.result.a)
            else -> AddHoroFragment.handleSelectedUri(N as AddHoroFragment, (result as Uri))
        }
    }

    /**
     * Both branches return a fixed label string after wiring up the completer.
     */
    override fun c(completer: androidx.concurrent.futures.b.a<Any?>): Any? {

        when (M) {
            0 -> {
                val torchTask = N as P.g

                // The completer is finished with null whether or not the check on e passes. Only
                // the passing case first logs and calls l(true).
                if (torchTask.e.a()) {
                    androidx.camera.core.Z.a("Camera2CapturePipeline")
                    torchTask.a_4.l(true)
                    completer.a(null)
                } else {
                    completer.a(null)
                }
                return "EnableTorchInternal"
            }
            else -> {
                val innerFuture = N as com.google.common.util.concurrent.ListenableFuture<Any?>
                androidx.camera.core.impl.utils.futures.k.e(
                    false,
                    innerFuture,
                    completer,
                    androidx.camera.core.impl.utils.executor.a.a()
                )
                // The label embeds innerFuture's own string form, so the result differs for each
                // wrapped future.
                return "nonCancellationPropagating[" + innerFuture + "]"
            }
        }
    }


    /**
     * With M equal to 10, N itself is returned. Any other M builds the heartbeat object from the
     * container, using N as the key that names which executor to fetch.
     */
    override fun d(container: com.google.firebase.components.v): Any? {
        return when (M) {
            10 -> N
            else -> com.google.firebase.heartbeatinfo.e(
                container.a(Context::class.java),
                container.a(com.google.firebase.f::class.java).d(),
                container.d(com.google.firebase.components.u.a(com.google.firebase.heartbeatinfo.f::class.java)),
                container.c(com.google.firebase.platforminfo.f::class.java),
                container.f(N as com.google.firebase.components.u<*>) as Executor
            )
        }

    }

    override fun execute(): Any? {
        val scheduler = N as com.google.android.datatransport.runtime.scheduling.jobscheduling.k
        // Calls scheduler.c.a with each context from v0() and a fixed 1, in iteration order. An
        // empty collection does nothing, and null is returned only because the interface needs a
        // value.
        for (transportContext in scheduler.b.v0()) {
            scheduler.c.a(transportContext, 1)
        }
        return null

    }

    override fun f(task: Task<Any?>): Any? {
        val taskCompletionSource = N as com.google.android.gms.tasks.i<Any?>
        // If task.o() holds, task.k() goes to d. Otherwise j() goes to c only when it is non-null,
        // so a task failing both checks leaves the source unchanged.
        if (task.o()) {
            taskCompletionSource.d(task.k());
        } else if (task.j() != null) {
            taskCompletionSource.c(task.j());
        }
        return null
    }

    override fun i(args: Bundle, eventName: String) {
        // The event name is passed before the bundle, the reverse of this method's parameter
        // order.
        when (M) {
            4 -> EditSuccessPopup.handleFragmentResult(N as EditSuccessPopup, eventName, args)
            else -> IdBadgeFragment.handleFragmentResult(N as IdBadgeFragment, eventName, args)
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // N must be an array of AsyncDns, and the whole lookup is delegated to the companion
        // helper.
        return AsyncDns.Companion.a(N as Array<AsyncDns>, hostname)
    }

    /**
     * The task argument is ignored. Only the inner b of N is called, with null.
     */
    override fun onComplete(task: Task<Any?>) {
        (N as com.google.firebase.messaging.M.a).b.d(null)
    }
    override fun onFailure(e: Exception) {
        RemoteConfigManager.a(N as RemoteConfigManager, e)
    }

    /**
     * Converts the session event to a string first and then to UTF-8 bytes. This path reads
     * neither N nor M.
     */
    override fun apply(input: com.google.firebase.sessions.w): ByteArray {
        val jsonData = com.google.firebase.sessions.x.b.a(input)
        return jsonData.toByteArray(Charsets.UTF_8)

    }
}
