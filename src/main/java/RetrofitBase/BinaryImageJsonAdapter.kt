/*
 * Collects unrelated callback implementations and static helpers into one class. The `kind` field
 * picks the branch of `apply_2`, which is also the body of `apply`. The JSON reader builds an `o`
 * from an object with `name`, `size`, `uuid` and `baseAddress` keys. `name`, `size` and
 * `baseAddress` are required, and any that are missing are listed in an `IllegalStateException`.
 * The companion functions hold no state of their own: they concatenate strings, set text or
 * colours on views, or read from the `AppState` and `PreferenceStore` singletons.
 */
package RetrofitBase

import Util.Helpers
import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.util.Base64
import android.util.JsonReader
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.x
import com.seldenor.AppState
import com.seldenor.common.ArrayClass
import com.seldenor.common.Constants
import com.seldenor.home.PPAwarenessPage
import com.seldenor.registration.RegistrationFirstfrag
import com.seldenor.upgrade.ChooseThreeMonthsFrag
import com.google.android.datatransport.runtime.scheduling.persistence.p
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.v
import com.google.firebase.crashlytics.internal.model.F
import com.google.firebase.crashlytics.internal.model.o
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.IOException
import java.nio.charset.Charset
import kotlin.jvm.internal.Intrinsics
import storage.PreferenceStore

/**
 * `kind` picks the branch of `apply_2`: 15 reads from a `Cursor`, and any other value encodes an
 * `F`.
 */
class BinaryImageJsonAdapter(@JvmField val kind: Int) : com.google.android.gms.tasks.e,
    p.a<Any?, Any?>, TextInputLayout.e, com.google.firebase.platforminfo.e.a<Context>,
    com.google.firebase.inject.a.a_2<Any?>,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2<Any>,
    com.google.android.datatransport.g<Any?, Any?>, com.google.android.gms.tasks.a<Any?, Any?>,
    com.google.firebase.components.d<Any> {
    override fun f(task: Task<Any?>): Any? {
        // Ignores the task and returns the constant 403.
        return 403
    }

    override fun g(provider: com.google.firebase.inject.b<Any?>) {}

    override fun onFailure(exception: Exception) {
        // Hands the exception to `RegistrationFirstfrag.handleFailure`; nothing is rethrown here.
        RegistrationFirstfrag.handleFailure(exception)
    }

    @Throws(IOException::class)
    override fun a(jsonReader: JsonReader): Any {
        // `baseAddress` and `size` start at 0, so their flag bits, not their values, record
        // whether they were read; a JSON 0 therefore still counts as present.
        var baseAddress = 0L
        var size = 0L
        var name: String? = null
        var uuid: String? = null
        // Bit 1 marks baseAddress as read, bit 2 marks size.
        var setFlags = 0.toByte()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val nextName: String = jsonReader.nextName()
            when (nextName) {
                "name" -> {
                    name = jsonReader.nextString()
                    if (name == null) {
                        throw NullPointerException("Null name")
                    }
                }
                "size" -> {
                    size = jsonReader.nextLong()
                    setFlags = (setFlags.toInt() or 2).toByte()
                }
                "uuid" -> {
                    // `uuid` is optional: the string is decoded with `Base64.NO_WRAP`, and the
                    // bytes become a `String` using charset `F.a`. If the key is absent, `uuid`
                    // stays null and is passed on as null.
                    uuid =
                        String(
                            Base64.decode(
                                jsonReader.nextString(),
                                2
                            ), F.a
                        )
                }
                "baseAddress" -> {
                    baseAddress = jsonReader.nextLong()
                    setFlags = (setFlags.toInt() or 1).toByte()
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        // `setFlags` equals 3 only when bits 1 and 2 are both set. For example,
        // `{"name":"a","size":5}` leaves `setFlags` at 2, so this check fails and the error path
        // runs.
        if (setFlags.toInt() == 3 && name != null) {
            return o(name, uuid, baseAddress, size)
        }
        // Lists the missing fields in the order `baseAddress`, `size`, `name`. With only `name`
        // present the result is " baseAddress size", which `Helpers.prependTo` combines with the
        // message text.
        val sb = StringBuilder()
        if (setFlags.toInt() and 1 == 0) {
            sb.append(" baseAddress")
        }
        if (setFlags.toInt() and 2 == 0) {
            sb.append(" size")
        }
        if (name == null) {
            sb.append(" name")
        }
        throw IllegalStateException(Helpers.prependTo(sb, "Missing required properties:"))
    }

    // datatransport.g's apply is the same transform.
    override fun apply(input: Any?): Any? = apply_2(input)

    override fun apply_2(input: Any?): Any? {
        when (kind) {
            15 -> {
                // First column of the next row, or null when there is none.
                val cursor = input as Cursor
                // Each call moves the cursor one row forward, so repeated calls walk through the
                // result set and read column 0 as a long.
                return if (!cursor.moveToNext()) null else cursor.getLong(0)
            }
            else -> {
                // Any other `kind` expects an `F`, and other input throws `ClassCastException`;
                // the encoded report comes back as UTF-8 bytes.
                val report = input as F
                com.google.firebase.crashlytics.internal.send.a.b.javaClass
                return com.google.firebase.crashlytics.internal.model.serialization.a.a_4.a(report)
                    .toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun c(context: Context): String {
        val installerPackageName: String? =
            context.packageManager.getInstallerPackageName(context.packageName)
        // Returns an empty string when the package manager reports no installer; otherwise the
        // name goes through `FirebaseCommonRegistrar.a`.
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun d(container: v): Any {
        return FirebaseSessionsRegistrar.e(container)
    }

    companion object {
        @JvmStatic
        fun computeSizeSum(value: Int, size1: Int, size2: Int, size3: Int): Int {
            // Adds the varint length of `value` to three sizes already computed. For example, 300
            // needs 2 bytes, so (300, 1, 2, 3) gives 8.
            return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3
        }

        @JvmStatic
        fun setTextAndGetKey(arrayClass: ArrayClass, editText: EditText): Int {
            // Shows `arrayClass.value`, rendered through `Constants.fromAppHtml`, in the field,
            // then returns the key that goes with it.
            editText.setText(
                Constants.fromAppHtml(
                    arrayClass.value
                )
            )
            return arrayClass.key
        }

        @JvmStatic
        fun hashCombine(list: List<*>, offset: Int, factor: Int): Int {
            // Int arithmetic wraps on overflow. For example, a list with hashCode 1, offset 2 and
            // factor 31 gives 93.
            return (list.hashCode() + offset) * factor
        }

        @JvmStatic
        fun getMemberStat(key: String?): Any? {
            // Reads `memberStats` from the shared `AppState` instance by key.
            return AppState.getInstance().memberStats[key]
        }

        @JvmStatic
        fun getElement(key: String, defaultValue: String?, message: String): Any? {
            PreferenceStore.getInstance()
            val value = PreferenceStore.getValue(defaultValue, key)
            // Throws a `NullPointerException` carrying `message` when the stored value is null, so
            // this function never returns null.
            Intrinsics.checkNotNull(value, message)
            return value
        }

        @JvmStatic
        fun concatWithChar(c: Char, prefix: String, path: String?): String {
            // Gives prefix + path + c; for example, ('/', "a", "b") gives "ab/". A null `path` is
            // appended as "null".
            val sb = StringBuilder(prefix)
            sb.append(path)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun concatWithInt(value: Int, prefix: String, suffix: String?): String {
            // For example, (5, "id", "x") gives "id5x".
            val sb = StringBuilder(prefix)
            sb.append(value)
            sb.append(suffix)
            return sb.toString()
        }

        @JvmStatic
        fun buildIndexed(text: String?, capacity: Int, first: Int, second: Int, separator: String?): String {
            // `capacity` only sizes the buffer in advance. For example, ("p", 16, 1, ":", 2) gives
            // "p1:2".
            return StringBuilder(capacity).append(text).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun newBuilderFrom(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun concatFive(
            first: String,
            second: String?,
            third: String?,
            fourth: String?,
            fifth: String?
        ): StringBuilder {
            // Returns the builder without calling `toString`, so the caller can keep appending.
            val sb = StringBuilder(first)
            sb.append(second)
            sb.append(third)
            sb.append(fourth)
            sb.append(fifth)
            return sb
        }

        @JvmStatic
        fun appendAndReset(
            sb: StringBuilder,
            param: String?,
            c: Char,
            target: StringBuilder,
            url: String
        ): StringBuilder {
            // Appends `param` and `c` to `sb`, then copies `sb`'s text into `target`. `sb` is not
            // cleared, and a new builder starting with `url` is returned.
            sb.append(param)
            sb.append(c)
            target.append(sb.toString())
            return StringBuilder(url)
        }

        @JvmStatic
        fun appendLong(value: Long, param: String?, sb: StringBuilder) {
            // Appends `value` as converted by `x.i`, then `param`.
            sb.append(x.i(value))
            sb.append(param)
        }

        @JvmStatic
        fun setImageTint(page: PPAwarenessPage, colorRes: Int, imageView: ImageView, mode: PorterDuff.Mode) {
            // Resolves `colorRes` through the page's resources and tints the image with the given
            // mode.
            imageView.setColorFilter(page.getResources().getColor(colorRes), mode)
        }

        @JvmStatic
        fun setThreeMonthsTextColor(
            chooseThreeMonthsFrag: ChooseThreeMonthsFrag,
            colorRes: Int,
            textView: TextView
        ) {
            // The fragment must be attached, because `ContextCompat.getColor` is given its
            // activity.
            textView.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    chooseThreeMonthsFrag.activity,
                    colorRes
                )
            )
        }

        @JvmStatic
        fun appendPrefix(sb: StringBuilder, text: String?) {
            // Puts `AppState`'s `memberMatriID` in front of `text`.
            sb.append(AppState.getInstance().memberMatriID)
            sb.append(text)
        }
    }
}
