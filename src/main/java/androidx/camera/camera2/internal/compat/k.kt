/*
 * Dispatches on M to one of nine branches. Each branch casts N and O to the types it expects, so a
 * wrong pairing of M with the captured objects fails with a ClassCastException only when run is
 * called, not when the task is built. Any M other than 0 to 8 falls through to the last branch.
 * Branch 1 keeps at most one pending completer on the control object. Branch 4 posts its success
 * or failure to the executor from a.d() instead of returning it.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.hardware.camera2.CameraCaptureSession

import androidx.appcompat.widget.g0
import androidx.camera.core.a0
import androidx.camera.core.impl.e0
import androidx.camera.core.j0
import androidx.camera.core.n0
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer

import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred tasks, chosen by [M], on the captured [N] and [O].
 */
public class k(@JvmField val M: Int, @JvmField val N: Any?, @JvmField val O: Any?) :
    Runnable {

    override fun run() {
        when (M) {
            0 -> (N as b.c).a.onClosed(O as CameraCaptureSession)
            1 -> {
                val control = N as androidx.camera.camera2.interop.a
                // b is set to true first. It is cleared again only in the a-is-true path below, so
                // when a is false it stays true after this run.
                control.b = true
                val canceled = androidx.camera.core.m("Camera2CameraControl was updated with new options.")
                // A completer left over from an earlier run is failed with the canceled exception
                // and dropped before the new one is stored, so an older caller is never left
                // waiting.
                control.g?.let {
                    it.setException(canceled)
                    control.g = null
                }
                // This is stored only after the old completer is failed, so the exception above
                // never reaches the caller that scheduled this run.
                control.g = O as CallbackToFutureAdapter.Completer<Void?>
                if (control.a) {
                    val controlImpl =
                        control.c

                    // The future built from getFuture over the k(controlImpl, 0) callback is
                    // passed through futures.k.d. g0(control, 2) is then registered on it and runs
                    // on executor control.d.
                    androidx.camera.core.impl.utils.futures.k.d(
                        CallbackToFutureAdapter.getFuture(
                            androidx.camera.camera2.internal.k(controlImpl, 0)
                        )
                    )
                        .a(g0(control, 2), control.d)
                    // b is reset as soon as the callback is registered, without waiting for the
                    // future to finish.
                    control.b = false
                }
            }
            2 -> {

                val executor = N as a0
                val callback = O as e0.a

                callback.d(executor)
            }
            3 -> {

                val captureConfig = N as n0.e
                val resultId = O as n0.d
                (captureConfig as androidx.camera.camera2.internal.a0).a(resultId as androidx.camera.core.k)
            }
            4 -> {
                val processor = N as androidx.camera.core.imagecapture.y
                val node = O as androidx.camera.core.imagecapture.y.b
                // outputs is read before the try so that every catch branch can post its error to
                // the same target.
                val outputs = node.b()
                try {
                    // A null here throws NullPointerException, which the RuntimeException catch
                    // below turns into a "Processing failed." error.
                    Objects.requireNonNull(node.b())
                    val imageProxy = processor.b(node)

                    // The result is handed to the executor from a.d() rather than delivered on the
                    // thread running this task.
                    androidx.camera.core.impl.utils.executor.a.d()
                        .execute(
                            androidx.camera.camera2.internal.y(3, outputs, imageProxy)
                        )

                } catch (e: androidx.camera.core.O) {
                    androidx.camera.core.impl.utils.executor.a.d()
                        .execute(
                            androidx.camera.camera2.internal.t(4, outputs, e)
                        )
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to
                    // be turned into an O error for outputs.
                    val error = androidx.camera.core.O("Processing failed due to low memory.", e)
                    androidx.camera.core.impl.utils.executor.a.d()
                        .execute(
                            androidx.camera.camera2.internal.t(4, outputs, error)
                        )
                } catch (e: RuntimeException) {
                    // Any other RuntimeException is wrapped the same way. Other Errors are not
                    // caught and leave run.
                    val error = androidx.camera.core.O("Processing failed.", e)
                    androidx.camera.core.impl.utils.executor.a.d()
                        .execute(
                            androidx.camera.camera2.internal.t(4, outputs, error)
                        )
                }
            }
            5 -> {

                val processor = N as androidx.camera.core.processing.p

                // The reference is read only when the task runs, so whichever consumer it holds at
                // that moment receives the value. If it is empty, the cast to the non-null
                // Consumer type throws.
                val ref = O as AtomicReference<*>

                (ref.get() as Consumer<androidx.camera.core.i>)
                    .accept(
                        androidx.camera.core.i(
                            processor
                        )
                    )
            }
            6 -> {
                val processor = N as androidx.camera.core.processing.concurrent.i
                val executor =
                    processor.c

                val consumer = O as j0
                val surface = consumer.u0(
                    executor,
                    androidx.camera.core.internal.d(
                        2,
                        processor,
                        consumer
                    )
                )
                // The surface returned by u0 is passed to processor.a.g and then recorded in
                // processor.h under the consumer that produced it.
                processor.a.g(surface)
                processor.h.put(consumer, surface)
            }
            7 -> {

                val prefsHolder = N as com.google.firebase.perf.config.v

                val context = O as Context?

                if (prefsHolder.a_4 == null && context != null) {
                    prefsHolder.a_4 =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            8 -> {
                val collector = N as com.google.firebase.perf.session.gauges.a
                val reading = collector.b(O as com.google.firebase.perf.util.l)

                // A null reading is dropped, so a_4 only ever gains non-null entries.
                if (reading != null) {
                    collector.a_4.add(reading)
                }
            }
            else -> {
                // This branch covers every M outside 0 to 8. It calls d(message) before c().
                val analyticsManager = N as com.payu.payuanalytics.analytics.manager.b
                val message = O as String
                analyticsManager.d(message)
                analyticsManager.c()
            }
        }
    }
}
