/*
 * Gathers unrelated callbacks in one class so a single instance can be handed to Firebase
 * components, Play services task listeners, transitions, transport transforms and a JSON reader,
 * and adds static string, builder and SDK helpers. Only apply reads `type`. Code 2 answers true,
 * code 3 tests a list for a true element, and code 27 and every other code turn Firebase messages
 * into byte arrays. Every other override behaves the same for all codes. Task completion and
 * failure go to StorePrefData and WebAppsFragment without touching any field. The companion
 * functions keep no state of their own.
 */
package Util

import android.app.Activity
import android.content.Intent
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.amplifyframework.logging.Logger
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.login.StorePrefData
import com.seldenor.view.webapps.WebAppsFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import storage.PreferenceStore
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService

class CommonHelper(@JvmField val type: Int) : androidx.arch.core.util.a<Any?, Any?>, androidx.transition.m.e, com.google.android.gms.tasks.d<Any?>, com.google.android.gms.tasks.e, com.soltefen.mobile.service.communication.h.a, com.google.firebase.components.d<Any?>, com.google.firebase.crashlytics.internal.model.serialization.a.a_2<Any?>, com.google.android.datatransport.g<Any?, Any?>
{
    /**
     * The components argument is ignored. The value comes from ExecutorsRegistrar, and it must be
     * a ScheduledExecutorService or the cast throws ClassCastException.
     */
    override fun d(v: com.google.firebase.components.v): Any?
    {
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    /**
     * A malformed string throws MalformedURLException rather than yielding null, even though the
     * return type is nullable.
     */
    override fun a(s: String?): URL?
    {
        return URL(s)
    }

    override fun e(d: androidx.transition.m.d, m: androidx.transition.m): Unit
    {
        d.e(m)
    }

    /**
     * Every task completion, whether it succeeded or failed, is handed to StorePrefData unchanged.
     */
    override fun onComplete(task: Task<Any?>): Unit
    {
        StorePrefData.handleTaskComplete(task)
    }

    override fun onFailure(e: java.lang.Exception): Unit
    {
        WebAppsFragment.handleFailure(e)
    }

    override fun apply(o: Any?): Any?
    {
        // The code chosen at construction fixes both the expected input class and the result. An
        // input of another class throws ClassCastException.
        return when (type)
        {
            2 -> true
            // For code 3 the input must be a List. For example, [false, true] gives true and an
            // empty list gives false, because contains compares each element with Boolean true.
            3 -> (o as List<*>).contains(true)
            27 ->
            {
                val report = o as com.google.firebase.messaging.reporting.b
                val encoder = com.google.firebase.messaging.u.a
                // The report is encoded into memory, so the returned array holds exactly what the
                // encoder wrote.
                val stream = ByteArrayOutputStream()
                try
                {
                    encoder.a(report, stream)
                }
                catch (e: IOException)
                {
                    // encoding into memory; a failure leaves whatever was written so far
                }
                stream.toByteArray()
            }
            else ->
            {
                val message = o as com.google.firebase.perf.v1.i
                try
                {
                    val size = message.k(null)
                    // The buffer is sized by the length computed first. After writing, the bytes
                    // are returned only if the check on output yields 0; otherwise an
                    // IllegalStateException reports the mismatch.
                    val bytes = ByteArray(size)
                    val output = com.google.protobuf.i.a(bytes, size)
                    message.c(output)
                    if (output.V() == 0)
                    {
                        return bytes
                    }
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                catch (e: IOException)
                {
                    // Write failures are rethrown unchecked, with the original IOException kept as
                    // the cause.
                    throw RuntimeException(message.l("byte array"), e)
                }
            }
        }
    }

    /**
     * Reads one JSON object into a crashlytics model value. Keys may come in any order, unknown
     * keys are skipped, and a repeated key keeps its last value. A null reader throws
     * NullPointerException at the first call.
     */
    override fun a(jsonReader: JsonReader?): Any?
    {
        jsonReader!!.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (jsonReader.hasNext())
        {
            val name: String = jsonReader.nextName()
            when (name)
            {
                "libraryName" ->
                {
                    libraryName = jsonReader.nextString()
                    if (libraryName == null)
                    {
                        throw NullPointerException("Null libraryName");
                    }
                }
                "arch" ->
                {
                    arch = jsonReader.nextString()
                    if (arch == null)
                    {
                        throw NullPointerException("Null arch");
                    }
                }
                "buildId" ->
                {
                    buildId = jsonReader.nextString()
                    if (buildId == null)
                    {
                        throw NullPointerException("Null buildId");
                    }
                }
                else -> jsonReader.skipValue();
            }
        }
        jsonReader.endObject()
        // All three fields are required. For example, an object with only arch and buildId skips
        // this return and builds a message naming libraryName.
        if (arch != null && libraryName != null && buildId != null)
        {
            return com.google.firebase.crashlytics.internal.model.d(arch, libraryName, buildId);
        }
        // Each missing name is appended with a leading space, so several missing fields read as a
        // space-separated list.
        val builder = StringBuilder()
        if (arch == null)
        {
            builder.append(" arch")
        }
        if (libraryName == null)
        {
            builder.append(" libraryName")
        }
        if (buildId == null)
        {
            builder.append(" buildId")
        }
        throw IllegalStateException(TextHelper.concat(builder, "Missing required properties:"))
    }
    companion object
    {
        @JvmStatic
        fun scaleOffset(value: Int, divisor: Int, factor: Int, offset: Int): Int
        {
            // Division happens first and truncates. For value 7, divisor 2, factor 3 and offset 1:
            // 7 / 2 = 3, then 3 * 3 + 1 = 10. A divisor of 0 throws ArithmeticException.
            return value / divisor * factor + offset
        }

        @JvmStatic
        fun hashCombine(seed: Int, text: String, multiplier: Int): Int
        {
            // Int arithmetic wraps on overflow, so a large product changes sign silently instead
            // of failing.
            return (text.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun inflateBinding(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, component: androidx.databinding.f?): androidx.databinding.q
        {
            // `parent` only supplies the Context for the inflater; root and attachToRoot are
            // passed on unchanged.
            return androidx.databinding.g.b(LayoutInflater.from(parent.context), layoutId, root, attachToRoot, component)
        }

        @JvmStatic
        fun buildCollection(operation: aws.smithy.kotlin.runtime.http.operation.G, config: aws.smithy.kotlin.runtime.http.operation.v, value: String, name: String): aws.smithy.kotlin.runtime.collections.c
        {
            operation.b(config)
            return aws.smithy.kotlin.runtime.collections.d.c()
        }

        @JvmStatic
        fun createSerdeGroup4(first: aws.smithy.kotlin.runtime.serde.j, second: aws.smithy.kotlin.runtime.serde.j, third: aws.smithy.kotlin.runtime.serde.j, fourth: aws.smithy.kotlin.runtime.serde.j): aws.smithy.kotlin.runtime.serde.k.a
        {
            // Descriptors are added in argument order, first through fourth.
            val group = aws.smithy.kotlin.runtime.serde.k.a()
            group.a(first)
            group.a(second)
            group.a(third)
            group.a(fourth)
            return group
        }

        @JvmStatic
        fun getFromEnd(list: ArrayList<*>, offset: Int): Any?
        {
            // `offset` counts from the end: 1 gives the last element and 2 the one before it. An
            // offset of 0, or one larger than the size, throws IndexOutOfBoundsException.
            return list[(list.size - offset)]
        }

        @JvmStatic
        fun concat2(first: String, second: String): String
        {
            return first + second;
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String
        {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun concat5(first: String, second: String, third: String, fourth: String, fifth: String): String
        {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun appendAndGet(builder: StringBuilder, first: String, second: String): String
        {
            // `builder` is changed in place and keeps both strings afterwards. The returned String
            // is a snapshot of its whole content, not just the two parts.
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun createBuilder(): StringBuilder
        {
            PreferenceStore.getInstance()
            return StringBuilder()
        }

        @JvmStatic
        fun createBuilderFrom(text: String): StringBuilder
        {
            PreferenceStore.getInstance()
            return StringBuilder(text)
        }

        @JvmStatic
        fun concatToBuilder(first: String, second: String): StringBuilder
        {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun appendToBuilder(builder: StringBuilder, number: Int?, separator: Char, target: StringBuilder, text: String): StringBuilder
        {
            // A null number appends the text null. For example, a builder holding a, number 5 and
            // separator comma leaves the builder as a5, and appends a5, to target. The returned
            // builder is new and starts with `text`.
            builder.append(number)
            builder.append(separator)
            target.append(builder.toString())
            return StringBuilder(text)
        }

        @JvmStatic
        fun putStringResourceExtra(activity: Activity, resId: Int, intent: Intent, key: String)
        {
            // The string is resolved through this activity's resources, so it follows that
            // activity's configuration, such as its locale.
            intent.putExtra(key, activity.resources.getString(resId))
        }

        @JvmStatic
        fun addMiddleware(client: aws.sdk.kotlin.services.cognitoidentityprovider.b, context: aws.smithy.kotlin.runtime.operation.a, name: String, operation: aws.smithy.kotlin.runtime.http.operation.z)
        {
            client.a(context)
            val middleware = aws.sdk.kotlin.runtime.http.middleware.a<Any>()
            middleware.b(operation)
        }

        @JvmStatic
        fun putMemberId(key: String, map: androidx.collection.a<String, Any?>)
        {
            // Any existing entry under `key` is replaced. The value is read from the AppState
            // singleton at call time.
            map.put(key, AppState.getInstance().memberMatriID)
        }

        @JvmStatic
        fun logVerbose(first: String, second: String, logger: Logger)
        {
            // The two parts are joined before the logger is called, so the concatenation happens
            // even if verbose output is off.
            logger.verbose(concat2(first, second))
        }

        @JvmStatic
        fun setFormattedText(format: String, args: Array<Any?>, view: TextView)
        {
            // `args` is spread into String.format, which uses the default locale. The formatted
            // string passes through Constants.fromAppHtml before it reaches the view.
            view.text = Constants.fromAppHtml(String.format(format, *args))
        }
    }
}
