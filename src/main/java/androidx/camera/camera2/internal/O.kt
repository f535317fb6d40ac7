/*
 * Routes many single-method callback interfaces to one target object N, so this one class can
 * serve as a completer attacher, a future transform, listeners, a colour-space transfer function,
 * a token supplier and a task continuation. Where one method serves several callers, as c does,
 * the integer M picks the branch. Every other method ignores M and casts N to the one type it
 * expects, so the caller must pair N with the interface method that will actually be invoked.
 * Apart from N and M the class holds no state and passes its work to the target or to static
 * helpers.
 */
package androidx.camera.camera2.internal

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import com.amplifyframework.api.aws.auth.ApiRequestDecoratorFactory
import com.amplifyframework.api.aws.auth.TokenRequestDecorator
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.trustbadge.DismissCallBackInterface
import com.seldenor.trustbadge.ProfileBadgeFragment
import com.seldenor.trustbadge.TrustBadgeSingleAlbumActivity
import com.google.android.gms.tasks.Task
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.ExecutionException

/** Adapter implementing several callback interfaces; [M] selects the behaviour where one method serves several cases. */
class O(@JvmField val N: Any, @JvmField val M: Int) : androidx.concurrent.futures.b.c<Any?>, androidx.camera.core.impl.e0.a,
    androidx.camera.core.impl.utils.futures.a, androidx.compose.ui.graphics.colorspace.h,
    TokenRequestDecorator.TokenSupplier, androidx.fragment.app.D, DismissCallBackInterface,
    androidx.activity.result.b, com.google.android.datatransport.runtime.synchronization.b.a,
    com.google.android.gms.tasks.a {

    /**
     * Returns N whatever receiver and property are given, matching a property-delegate read.
     */
    fun a(thisRef: Any, property: kotlin.reflect.k): Any = N

    /**
     * Blocks the calling thread on N's get() until the future completes, so it can throw
     * InterruptedException or ExecutionException; the result must be an imagecapture.i, whose b()
     * supplies the returned future.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun apply(input: Any?): com.google.common.util.concurrent.ListenableFuture<*> =
        ((N as com.google.common.util.concurrent.ListenableFuture<*>).get() as androidx.camera.core.imagecapture.i).b()

    override fun b(result: Any?) {
        TrustBadgeSingleAlbumActivity.onImagePicked(N as TrustBadgeSingleAlbumActivity, result as Uri?)
    }

    /**
     * Each branch stores the completer where its target can later complete it, then returns a
     * string naming the operation; for M = 2 that string embeds the target's toString().
     */
    override fun c(completer: androidx.concurrent.futures.b.a<Any?>): Any = when (M) {
        0 -> (N as P.a).run {
            a.h.c(completer)
            // b.b is set to true only after the completer has been handed to a.h.
            b.b = true
            "AePreCapture"
        }

        1 -> (N as P.h).run {
            a.j.a(completer, true)
            "TorchOn"
        }

        2 -> (N as androidx.camera.camera2.internal.compat.workaround.p.a).run {
            b = completer
            "RequestCompleteListener[" +
                this +
                "]"
        }

        else -> (N as androidx.camera.core.processing.p).run { W = completer; "SurfaceOutputImpl close future complete" }
    }

    override fun d(e1: androidx.camera.core.impl.e0) {
        (N as androidx.camera.core.a0).run {
            // The counter c is incremented while holding the lock a, and m(e1) runs afterwards
            // outside the lock.
            synchronized(a) {
                c++
            }
            m(e1)
        }
    }

    override fun dismissCallBack(dialog: Dialog?) {
        ProfileBadgeFragment.launchSelfiePicker(N as ProfileBadgeFragment, dialog)
    }

    override fun execute(): Any? = (N as com.google.android.datatransport.runtime.scheduling.persistence.c).d()

    override fun f(task: Task<*>): Any {
        val remoteConfig = N as com.google.firebase.remoteconfig.d
        val updated: Boolean
        // When task.o() is true, the cached task is replaced with k.e(null) and the stored file is
        // deleted, each under its own object's lock, before the task's result is looked at.
        if (task.o()) {
            val fetchedCache = remoteConfig.c
            synchronized(fetchedCache) {
                fetchedCache.c = com.google.android.gms.tasks.k.e(null)
            }
            val storage = fetchedCache.b
            synchronized(storage) {
                storage.a.deleteFile(storage.b)
            }
            // With no result, or with a null a field, the method still returns true; only the
            // experiment update is skipped.
            if (task.k() != null) {
                val fetchedConfigs: JSONArray = (task.k() as com.google.firebase.remoteconfig.internal.f).d
                val abt = remoteConfig.a
                if (abt != null) {
                    try {
                        val newConfigs = com.google.firebase.remoteconfig.d.d(fetchedConfigs)
                        abt.b(newConfigs)
                    } catch (e: JSONException) {
                        // Failures while updating experiments are ignored.
                    } catch (e: com.google.firebase.abt.a) {
                        // Failures while updating experiments are ignored.
                    }
                }
            }
            updated = true
        } else {
            updated = false
        }
        // Returns true exactly when task.o() was true, whether or not the JSON update succeeded.
        return updated
    }

    override fun get(): String = ApiRequestDecoratorFactory.b(N as String)

    override fun h(d1: Double): Double = (N as androidx.compose.ui.graphics.colorspace.o).run {
        // Piecewise curve: at or above e it is (b*d1 + c)^a + f, below e it is the line d*d1 + g.
        // Example with a = 2, b = 1, c = 0, f = 0, e = 0.5: d1 = 0.6 gives 0.36, while d1 = 0.4
        // uses the linear part.
        if (d1 >= e) Math.pow(b * d1 + c, a) + f else d * d1 + g
    }

    override fun i(bundle: Bundle?, key: String?) {
        // The key is passed before the bundle, the reverse of this method's own parameter order.
        OwnProfileEdit.userProperties(N as OwnProfileEdit, key, bundle)
    }
}
