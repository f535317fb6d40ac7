/*
 * One class, q1, implements several single-method callback interfaces, so one instance can be
 * passed wherever any of them is expected. kind affects only d, which picks between two Firebase
 * registrar factories. The companion holds static helpers that chain StringBuilder appends, set
 * TextView colors, look up stored preferences and read member data from the AppState singleton.
 */
package androidx.camera.camera2.internal

import android.database.Cursor
import android.util.JsonReader
import android.widget.TextView
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import com.seldenor.AppState
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity
import com.seldenor.revamplogin.LoginViewModel
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.upgrade.ChooseThreeMonthsFrag
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import storage.PreferenceStore

class q1(val kind: Int) : androidx.compose.ui.graphics.colorspace.h, com.google.android.gms.tasks.e,
    IChildGravityResolver, com.google.android.datatransport.runtime.scheduling.persistence.p.a<Any?, Any?>,
    com.google.firebase.inject.a.a_2<Any?>,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2<Any?>,
    com.google.android.gms.tasks.a<Any?, Any?>, com.google.firebase.components.d<Any?> {

    /**
     * The logger is not kept, and the instance gets kind 19, so d routes to
     * FirebaseSessionsRegistrar.d.
     */
    constructor(logger: com.google.firebase.perf.logging.b) : this(19)

    /**
     * Only kind 22 selects FirebasePerfRegistrar.a, and every other kind falls through to
     * FirebaseSessionsRegistrar.d.
     */
    override fun d(it: com.google.firebase.components.v): Any? = when (kind) {
        22 -> FirebasePerfRegistrar.a(it)
        else -> FirebaseSessionsRegistrar.d(it)
    }

    override fun getItemGravity(pos: Int): Int = DiscoverActivity.starGravityResolver(pos)

    /**
     * Returns the constant -1 for any task and never reads the task's result or status.
     */
    override fun f(task: Task<Any?>): Any? = -1

    override fun g(provider: com.google.firebase.inject.b<Any?>) {
        // The provided object must be a remoteconfig interop a, or the cast throws
        // ClassCastException.
        val regService = provider.get() as com.google.firebase.remoteconfig.interop.a
        regService.a()
        android.util.Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun a(p0: JsonReader): Any? = com.google.firebase.crashlytics.internal.model.serialization.a.a(p0)

    /**
     * Gives true when the cursor has at least one row and false when it is empty; the cursor is
     * not moved here.
     */
    override fun apply_2(input: Any?): Any? {
        val cursor = input as Cursor
        return cursor.count > 0
    }
    override fun onFailure(exception: Exception) { LoginViewModel.handleFailure(exception) }

    // Sign-preserving sRGB encoding of a linear value.
    override fun h(l: Double): Double {
        // Works on the magnitude so negative input mirrors positive input; for 0.5, 0.5^(1/2.4) ≈
        // 0.7492, minus 0.0521 ≈ 0.6970, divided by 0.9479 ≈ 0.7354.
        var magnitude = if (l < 0.0) -l else l
        val divisor: Double
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            // Below the threshold the curve is linear: dividing by 0.0774 multiplies by about
            // 12.92, so 0.001 becomes about 0.0129.
            divisor = 0.07739938080495357
        }
        // copySign puts back the input's sign, so -0.5 gives about -0.7354.
        return Math.copySign(magnitude / divisor, l)
    }

    companion object {
        @JvmStatic
        fun lookupStorage(key: Int, prefValue: String?): Any? {
            PreferenceStore.getInstance()
            return PreferenceStore.getValue(key, prefValue)
        }

        @JvmStatic
        fun setHobbyTextColor(activity: HobbiesIntermediateActivity, colorRes: Int, tv: TextView) {
            // The color is resolved against the application context, not the activity itself.
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(activity.applicationContext, colorRes))
        }

        @JvmStatic
        fun setFragTextColor(frag: ChooseThreeMonthsFrag, colorRes: Int, tv: TextView) {
            // frag.activity must be non-null, that is, the fragment must be attached when this is
            // called.
            tv.setTextColor(androidx.core.content.ContextCompat.getColor(frag.activity, colorRes))
        }

        /**
         * The method argument is not read, and the id comes from the AppState singleton.
         */
        @JvmStatic
        fun currentMemberId(method: String?): String = AppState.getInstance().memberMatriID

        /**
         * Stores all of sb's text under mapKey, not just key: if sb holds "a=" and key is "1", the
         * map gets "a=1".
         */
        @JvmStatic
        fun putBuilderValue(sb: StringBuilder, key: String?, map: androidx.collection.a<String?, String?>, mapKey: String?) {
            sb.append(key)
            map.put(mapKey, sb.toString())
        }

        /**
         * memberGender must be set, or !! throws; the comparison ignores case, so "male" matches
         * "Male".
         */
        @JvmStatic
        fun isMemberGender(gender: String?): Boolean = AppState.getInstance().memberGender!!.equals(gender, ignoreCase = true)

        /**
         * left is added before right, so the builder keeps that order.
         */
        @JvmStatic
        fun combineDescriptors(
            left: aws.smithy.kotlin.runtime.serde.j,
            right: aws.smithy.kotlin.runtime.serde.j
        ): aws.smithy.kotlin.runtime.serde.k.a {
            val builder = aws.smithy.kotlin.runtime.serde.k.a()
            builder.a(left)
            builder.a(right)
            return builder
        }

        /**
         * Null strings are appended as the text "null".
         */
        @JvmStatic
        fun appendAll(sb: StringBuilder, prefix: String?, value: String?, part: String?, suffix: String?) {
            sb.append(prefix)
            sb.append(value)
            sb.append(part)
            sb.append(suffix)
        }

        /**
         * Changes both builders: prefix "a", value "b", sb "x", part "c" and suffix "d" return
         * "xabcd".
         */
        @JvmStatic
        fun buildConcat(prefix: StringBuilder, value: String?, sb: StringBuilder, part: String?, suffix: String?): String {
            prefix.append(value)
            sb.append(prefix.toString())
            sb.append(part)
            sb.append(suffix)
            return sb.toString()
        }

        /**
         * For example, 3, ":", "x" and "!" append "3:x!" to sb and return all of its text.
         */
        @JvmStatic
        fun appendFour(sb: StringBuilder, first: Int, format: String?, value: String?, suffix: String?): String {
            sb.append(first)
            sb.append(format)
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        /**
         * tag is appended through its string form, and a null tag appends "null".
         */
        @JvmStatic
        fun appendObject(sb: StringBuilder, tag: Any?, suffix: String?): String {
            sb.append(tag)
            sb.append(suffix)
            return sb.toString()
        }

        /**
         * format is the leading text, so "at " and 42 give "at 42".
         */
        @JvmStatic
        fun appendLong(time: Long, format: String?): String {
            return StringBuilder(format).append(time).toString()
        }

        /**
         * The pair goes into map before the lookup, and getColumnIndex returns -1 when the column
         * is absent.
         */
        @JvmStatic
        fun putColumnIndex(map: HashMap<String, Int?>, key: String, value: Int?, cursor: Cursor, columnName: String): Int? {
            map.put(key, value)
            return cursor.getColumnIndex(columnName)
        }

        /**
         * ',' with "a" and "b" gives "a,b", and a null part becomes "null".
         */
        @JvmStatic
        fun joinWithChar(separator: Char, prefix: String?, suffix: String?): String {
            return prefix + separator + suffix
        }
    }
}
