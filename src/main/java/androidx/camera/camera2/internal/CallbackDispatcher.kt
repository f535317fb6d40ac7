/*
 * Collects small adapters and one-line helpers under a class whose only state is the selector M.
 * Instance methods implement several callback interfaces and either switch on M to pick a
 * registrar or screen handler, or ignore it entirely. The companion object holds static helpers,
 * each wrapping a short sequence of calls such as building a string, reading a stored preference
 * or comparing against a resource string. None of the helpers keep state between calls.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.amplifyframework.logging.Logger
import com.seldenor.AppState
import com.seldenor.revamplogin.BuildConfigActivity
import com.seldenor.upgrade.Rtgs_Neft_list
import com.seldenor.view.matches.MatchesFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics

import storage.PreferenceStore

class X(@JvmField val M: Int) : P.f.a, androidx.transition.m.e, com.google.android.gms.tasks.d<Any?>,
    androidx.core.view.v, com.google.firebase.components.d<Any?> {

    override fun a(totalCaptureResult: TotalCaptureResult): Boolean {
        return when (M) {
            // Both branches call P.b with false, so M has no effect on the result.
            0 -> P.b(totalCaptureResult, false)
            else -> P.b(totalCaptureResult, false)
        }
    }

    override fun b(view: View, windowInsetsCompat: androidx.core.view.e0): androidx.core.view.e0? {
        return BuildConfigActivity.applyWindowInsets(view, windowInsetsCompat)
    }

    override fun d(container: com.google.firebase.components.v): Any? {
        // Case 21 returns the shared scheduled executor and 22 defers to TransportRegistrar.a. Any
        // other value falls through to the sessions registrar.
        return when (M) {
            21 -> ExecutorsRegistrar.a_4.get() as ScheduledExecutorService
            22 -> TransportRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun e(listener: androidx.transition.m.d, transition: androidx.transition.m) {
        // Notifies a single listener by handing it the transition.
        listener.c(transition)
    }

    override fun onComplete(task: Task<Any?>) {
        when (M) {
            // M equal to 10 routes the task to the app state. Every other M sends it to the
            // matches screen.
            10 -> AppState.onTaskComplete(task)
            else -> MatchesFragment.onTaskComplete(task)
        }
    }

    companion object {

        @JvmStatic
        fun c(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds the three ints to the result of k.w(value), using plain Int addition, which
            // wraps silently on overflow.
            return androidx.datastore.preferences.protobuf.k.w(value) + first + second + third
        }

        @JvmStatic
        fun f(value: Long, offset: Int, multiplier: Int): Int {
            // Hashes the long, adds offset, then multiplies. For example, value 5, offset 1 and
            // multiplier 31 give (5 + 1) * 31 = 186, because a Long that fits in 32 bits hashes to
            // itself.
            return (value.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun g(descriptor: aws.smithy.kotlin.runtime.serde.j): aws.smithy.kotlin.runtime.serde.k.a {
            val builder = aws.smithy.kotlin.runtime.serde.k.a()
            builder.a(descriptor)
            return builder
        }

        @JvmStatic
        fun h(key: String, scope: String, message: String): Any? {
            // getInstance is called first and its result discarded. checkNotNull then throws
            // NullPointerException carrying message when the stored value is null.
            PreferenceStore.getInstance()
            val value = PreferenceStore.getValue(scope, key)
            Intrinsics.checkNotNull(value, message)
            return value
        }

        @JvmStatic
        fun i(text: EditText): String {
            // Strips every character at or below a space from both ends, so surrounding tabs and
            // newlines go too, and an all-blank field yields an empty string.
            return text.text.toString().trim { it <= ' ' }
        }

        @JvmStatic
        fun j(prefix: String, fragment: androidx.fragment.app.Fragment, suffix: String): String {
            // The fragment contributes its toString form between prefix and suffix.
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun k(builder: StringBuilder): String {
            // Appends to the caller's builder in place, so the passed builder is changed as well
            // as returned.
            builder.append(AppState.getInstance().getMemberMatriID())
            return builder.toString()
        }

        @JvmStatic
        fun l(key: String, value: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun m(list: ArrayList<*>, index: Int): TreeSet<Any> {
            // Throws IndexOutOfBoundsException when index is outside the list. The returned set is
            // new, empty and unrelated to the list.
            list.removeAt(index)
            return TreeSet<Any>()
        }

        @JvmStatic
        fun n(neftList: Rtgs_Neft_list, resId: Int, view: ImageView) {
            // Loads the drawable through the screen's application context and sets it as the
            // background, replacing any earlier one.
            view.background = androidx.core.content.ContextCompat.getDrawable(neftList.applicationContext, resId)
        }

        @JvmStatic
        fun o(key: String, value: String) {
            Bundle().putString(key, value)
        }

        @JvmStatic
        fun p(prefix: String, middle: String, suffix: String, logger: Logger) {
            logger.verbose(prefix + middle + suffix)
        }

        @JvmStatic
        fun q(list: ArrayList<Any?>) {
            list.add(ArrayList<Any?>())
        }

        @JvmStatic
        fun r(activity: Activity, resId: Int, value: String): Boolean {
            // Matches value against the resource string, ignoring case.
            return value.equals(activity.resources.getString(resId), ignoreCase = true)
        }

        @JvmStatic
        fun s(memberType: String): Boolean {
            // Uses an exact, case-sensitive comparison with the current member type.
            return AppState.getInstance().getMemberType() == memberType
        }

        @JvmStatic
        fun t(source: aws.smithy.kotlin.runtime.serde.json.k, message: String): ByteArray {
            // e() runs before o() reads the bytes, and the check then throws if those bytes are
            // null.
            source.e()
            val bytes = source.o()
            Intrinsics.checkNotNullParameter(bytes, message)
            return bytes
        }
    }
}
