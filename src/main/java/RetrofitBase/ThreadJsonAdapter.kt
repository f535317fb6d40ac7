/*
 * Groups unrelated callback implementations and static helpers into one class that holds no
 * fields. The JSON reader builds an `r` from an object with `name`, `importance` and `frames`
 * keys, all three required, and lists any that are missing in an `IllegalStateException`. `c`
 * sorts the device into a form factor by probing package manager features in a fixed order. The
 * other interface methods return constants or pass calls on. The companion functions concatenate
 * strings, set view colours or text, and check arguments for null.
 */
package RetrofitBase

import Util.Helpers
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.camera.camera2.internal.q1
import androidx.camera.core.N
import androidx.camera.core.impl.F0
import androidx.camera.core.impl.G0
import androidx.transition.m
import aws.smithy.kotlin.runtime.http.engine.q
import aws.smithy.kotlin.runtime.http.t
import aws.smithy.kotlin.runtime.net.url.g
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import com.seldenor.common.Constants
import com.seldenor.upgrade.ChooseSixMonthsFrag
import com.google.android.datatransport.j
import com.google.firebase.components.v
import com.google.firebase.crashlytics.internal.model.F
import com.google.firebase.crashlytics.internal.model.r
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import storage.PreferenceStore

class ThreadJsonAdapter : androidx.arch.core.util.a<Any?, Any?>, m.e, q, IChildGravityResolver,
    j, com.google.firebase.platforminfo.e.a<Context>,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2<Any>,
    com.google.firebase.components.d<Any> {
    @Throws(IOException::class)
    override fun a(jsonReader: JsonReader): Any {
        var name: String? = null
        // `importance` starts at 0, so a separate flag bit records whether it was actually read.
        var importance = 0
        // Bit 1 marks importance as read.
        var setFlags = 0.toByte()
        var frames: List<F.e.d.a.b.e.b>? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val nextName: String = jsonReader.nextName()
            when (nextName) {
                "frames" -> {
                    // `serialization.a.d` parses the frame list, and a null result is rejected at
                    // once, before any later key is read.
                    val parsedFrames: List<F.e.d.a.b.e.b>? =
                        com.google.firebase.crashlytics.internal.model.serialization.a.d(jsonReader, q1(20))
                    if (parsedFrames == null) {
                        throw NullPointerException("Null frames")
                    }
                    frames = parsedFrames
                }
                "name" -> {
                    name = jsonReader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "importance" -> {
                    importance = jsonReader.nextInt()
                    setFlags = (setFlags.toInt() or 1).toByte()
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // All three fields are required. For example, `{"name":"main","frames":[]}` leaves
        // `setFlags` at 0 and the error reports " importance".
        if (setFlags.toInt() == 1 && name != null && frames != null) {
            return r(name, importance, frames)
        }
        // Missing fields are listed in the order `name`, `importance`, `frames`.
        val sb = StringBuilder()
        if (name == null) {
            sb.append(" name")
        }
        if (setFlags.toInt() and 1 == 0) {
            sb.append(" importance")
        }
        if (frames == null) {
            sb.append(" frames")
        }
        throw IllegalStateException(Helpers.prependTo(sb, "Missing required properties:"))
    }

    override fun apply(input: Any?): Any? {
        // Input that is not a list throws `ClassCastException`; otherwise the result is null.
        input as List<*>?
        N.z
        return null
    }

    override fun b(url: g): aws.smithy.kotlin.runtime.http.engine.p {
        // Ignores the url and returns the same `p.a.a` value every time.
        return aws.smithy.kotlin.runtime.http.engine.p.a.a
    }

    override fun c(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        val packageManager = context.packageManager
        // Features are checked in the order tv, watch, auto, embedded, and the first match wins,
        // so a device reporting both television and watch gives "tv". Embedded is checked only
        // from API 26, and no match gives "".
        return if (packageManager.hasSystemFeature("android.hardware.type.television")) "tv" else if (packageManager.hasSystemFeature(
                "android.hardware.type.watch"
            )
        ) "watch" else if (packageManager.hasSystemFeature(
                "android.hardware.type.automotive"
            )
        ) "auto" else if (sdkInt >= 26 && packageManager.hasSystemFeature(
                "android.hardware.type.embedded"
            )
        ) "embedded" else ""
    }

    override fun d(container: v): Any {
        return FirebaseSessionsRegistrar.f(container)
    }

    override fun e(callback: m.d, transition: m) {
        // Calls `g` on the callback for every transition, without looking at the transition.
        callback.g()
    }

    override fun f(error: Exception?) {
    }

    override fun getItemGravity(position: Int): Int {
        // HobbiesItemAdapter's chip resolver: every item gets gravity 0.
        return 0
    }

    companion object {
        @JvmStatic
        fun inflateView(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            // Inflates with the parent's context, but attaches the view to `root`, not `parent`,
            // and only when `attachToRoot` is true.
            return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
        }

        @JvmStatic
        fun buildUrl(
            prefix: String,
            path: String?,
            separator: Char,
            suffix: String?,
            builder: g.b
        ): g {
            // For example, ("a", "b", '/', "c", builder) passes "ab/c" to `g.b.b` together with
            // `builder`.
            val sb = StringBuilder(prefix)
            sb.append(path)
            sb.append(separator)
            sb.append(suffix)
            return g.b.b(builder, sb.toString())
        }

        @JvmStatic
        fun getStoredValue(type: Int, key: String): Any? {
            PreferenceStore.getInstance()
            return PreferenceStore.getValue(
                type, key
            )
        }

        @JvmStatic
        fun appendSubstring(text: String, start: Int, end: Int, sb: StringBuilder, suffix: String?): String {
            // `substring` excludes `end` and throws `IndexOutOfBoundsException` when the bounds
            // fall outside `text` or `start` > `end`. For example, ("hello", 1, 3, ...) appends
            // "el".
            sb.append(text.substring(start, end))
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun concatPair(first: String, second: String?): String {
            val sb = StringBuilder(first)
            sb.append(second)
            return sb.toString()
        }

        @JvmStatic
        fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String {
            // Null arguments appear as the text "null".
            return "$first$second$third$fourth"
        }

        @JvmStatic
        fun appendChar(sb: StringBuilder, text: String?, c: Char): String {
            sb.append(text)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendFlag(sb: StringBuilder, flag: Boolean, text: String?): String {
            // `flag` is appended as "true" or "false".
            sb.append(flag)
            sb.append(text)
            return sb.toString()
        }

        @JvmStatic
        fun joinThree(first: String, second: String?, third: String?): StringBuilder {
            val sb = StringBuilder(first)
            sb.append(second)
            sb.append(third)
            return sb
        }

        @JvmStatic
        fun serdeError(message: String, cause: Throwable?): Result<Any?> {
            // Wraps `message` and `cause` in the serde exception and returns it as a failed
            // `Result` instead of throwing it.
            return Result.failure(aws.smithy.kotlin.runtime.serde.a(message, cause))
        }

        @JvmStatic
        fun setButtonTextColor(activity: Activity, colorRes: Int, button: Button) {
            // Resolves the colour through the activity's application context.
            button.setTextColor(androidx.core.content.ContextCompat.getColor(activity.getApplicationContext(), colorRes))
        }

        @JvmStatic
        fun addConfigPair(first: G0.b, firstValue: G0.a, target: F0, second: G0.b, secondValue: G0.a) {
            // Adds the two pairs to `target` in order, `first` and then `second`.
            target.a(G0.a(first, firstValue))
            target.a(G0.a(second, secondValue))
        }

        @JvmStatic
        fun validateOperation(
            operation: aws.smithy.kotlin.runtime.operation.a?,
            operationParamName: String,
            call: t?,
            callParamName: String
        ) {
            // `operation` is checked before `call`, and each check throws with its own parameter
            // name when its argument is null.
            Intrinsics.checkNotNullParameter(operation, operationParamName)
            Intrinsics.checkNotNullParameter(call, callParamName)
        }

        @JvmStatic
        fun setSixMonthsTextColor(chooseSixMonthsFrag: ChooseSixMonthsFrag, colorRes: Int, textView: TextView) {
            // The fragment must be attached, because its activity supplies the context.
            textView.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    chooseSixMonthsFrag.activity,
                    colorRes
                )
            )
        }

        @JvmStatic
        fun putAppendedValue(
            sb: StringBuilder,
            value: Int,
            params: androidx.collection.a<String?, String?>,
            key: String?
        ) {
            // `sb` keeps the appended value afterwards. For example, a builder holding "n" with
            // value 3 stores "n3" under `key`.
            sb.append(value)
            params.put(key, sb.toString())
        }

        @JvmStatic
        fun setHtmlText(
            sb: StringBuilder,
            first: String?,
            second: String?,
            textView: TextView
        ) {
            sb.append(first)
            sb.append(second)
            // `sb` is changed in place, and the combined text goes through `Constants.fromAppHtml`
            // before it is shown.
            textView.setText(Constants.fromAppHtml(sb.toString()))
        }
    }
}
