/*
 * Gathers Firebase component factories, a chip gravity resolver, a capture-result function, a
 * colour curve and a supplier in one class, along with static helpers for hashing, integer
 * scaling, AWS serde groups, string building, Retrofit services and view text and colour. Only `d`
 * reads `type`: code 23 uses AbtRegistrar, code 24 uses TransportRegistrar, and every other code
 * uses FirebaseSessionsRegistrar. The other overrides ignore the code. The companion functions
 * keep no state of their own and read shared singletons such as PreferenceStore and the Retrofit
 * client only when called.
 */
package Util

import android.app.Activity
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.camera.camera2.internal.P
import androidx.lifecycle.MutableLiveData
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import com.seldenor.editprof.HobbiesIntrest
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.upgrade.ChooseTillUMarryFrag
import com.seldenor.ui.discover.DiscoverActivity
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import retrofit2.Response
import storage.PreferenceStore
import java.util.ArrayList
import java.util.HashMap

class SharedHelpers(@JvmField val type: Int) : androidx.arch.core.util.a<Any?, Any?>, androidx.compose.ui.graphics.colorspace.h, IChildGravityResolver, com.google.common.base.Supplier<Any?>, com.google.firebase.components.d<Any?>
{
    override fun d(v: com.google.firebase.components.v?): Any?
    {
        return when(type)
        {
            23 -> AbtRegistrar.a(v)
            24 -> TransportRegistrar.c(v)
            else -> FirebaseSessionsRegistrar.c(v)
        }
    }

    /**
     * The gravity for every position comes from DiscoverActivity.educationGravityResolver, so each
     * instance behaves the same.
     */
    override fun getItemGravity(position: Int): Int
    {
        return DiscoverActivity.educationGravityResolver(position)
    }

    /**
     * Returns false for every capture result. A non-null input of another class throws
     * ClassCastException at the cast.
     */
    override fun apply(i: Any?): Any?
    {
        val totalCaptureResult = i as TotalCaptureResult?
        val ignored = P.g.g
        return false
    }

    /**
     * Applies a two-piece curve to the magnitude and then restores the input's sign. Below 0.04045
     * the curve is linear; from there on it is a power of 2.4. For example, 0.5 gives (0.94787 *
     * 0.5 + 0.05213)^2.4, about 0.214, and -0.5 gives about -0.214. 0.02 gives 0.02 * 0.0774,
     * about 0.00155.
     */
    override fun h(d: Double): Double
    {
        val magnitude = if (d < 0.0) -d else d
        return Math.copySign(
            if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            else magnitude * 0.07739938080495357,
            d
        )
    }

    /**
     * Every call throws IllegalStateException, so any caller that asks this supplier for a value
     * fails at that point.
     */
    override fun get(): Any
    {
        throw java.lang.IllegalStateException()
    }
    companion object
    {
        @JvmStatic
        fun combineHash(int1: Int, int2: Int, int3: Int): Int
        {
            // An Int's hashCode is its own value, so this equals (int1 + int2) * int3. For
            // example, 2, 3, 4 gives 20, and overflow wraps.
            return (int1.hashCode() + int2) * int3
        }

        @JvmStatic
        fun scaleOffset(int1: Int, int2: Int, int3: Int, int4: Int): Int
        {
            // Unlike CommonHelper.scaleOffset, this multiplies before dividing. For 7, 3, 2, 1: 21
            // / 2 = 10, plus 1 = 11. An int3 of 0 throws ArithmeticException, and a large product
            // can wrap before the division.
            return (int1 * int2) / int3 + int4
        }

        @JvmStatic
        fun combineHashWith(v: com.apollographql.apollo3.api.Optional<*>, int1: Int, int2: Int): Int
        {
            // Mixes the Optional's hashCode the same way combineHash mixes an Int, with the same
            // wrapping on overflow.
            return (v.hashCode() + int1) * int2
        }

        @JvmStatic
        fun createByteBody(name: String?, bytes: ByteArray?): aws.smithy.kotlin.runtime.http.content.a
        {
            // A null `bytes` throws NullPointerException here instead of producing an empty body.
            return aws.smithy.kotlin.runtime.http.content.a(bytes!!)
        }

        @JvmStatic
        fun createSerdeGroup3(first: aws.smithy.kotlin.runtime.serde.j, second: aws.smithy.kotlin.runtime.serde.j, third: aws.smithy.kotlin.runtime.serde.j): aws.smithy.kotlin.runtime.serde.k.a
        {
            // Descriptors are added in argument order, first through third.
            val group = aws.smithy.kotlin.runtime.serde.k.a()
            group.a(first)
            group.a(second)
            group.a(third)
            return group
        }

        @JvmStatic
        fun createSerdeGroup5(first: aws.smithy.kotlin.runtime.serde.j, second: aws.smithy.kotlin.runtime.serde.j, third: aws.smithy.kotlin.runtime.serde.j, fourth: aws.smithy.kotlin.runtime.serde.j, fifth: aws.smithy.kotlin.runtime.serde.j): aws.smithy.kotlin.runtime.serde.k.a
        {
            val group = aws.smithy.kotlin.runtime.serde.k.a()
            group.a(first)
            group.a(second)
            group.a(third)
            group.a(fourth)
            group.a(fifth)
            return group
        }

        @JvmStatic
        fun getStoredValue(key: Int, name: String, label: String?): Any
        {
            PreferenceStore.getInstance()
            // The !! turns a missing or null stored value into NullPointerException, so callers
            // get either a non-null result or an exception.
            return PreferenceStore.getValue(key, name)!!
        }

        @JvmStatic
        fun <T> createService(serviceClass: java.lang.Class<T>): T
        {
            // Every service is created from the single Retrofit instance held by
            // RetrofitBase.ApiClient, so all of them share its base URL, HTTP client and
            // converters.
            return RetrofitBase.ApiClient.getInstance().getRetrofit().create(serviceClass)
        }

        @JvmStatic
        fun concatUri(lhs: Uri?, rhs: String?): String
        {
            // `rhs` comes first and the string form of `lhs` follows, the reverse of the parameter
            // order. A null `lhs` appends the text null.
            return StringBuilder(rhs).append(lhs).toString()
        }

        @JvmStatic
        fun concatException(exception: Exception?, prefix: String, suffix: String): String
        {
            // A null exception appears as the text null between prefix and suffix; otherwise its
            // toString is used.
            return StringBuilder(prefix).append(exception).append(suffix).toString()
        }

        @JvmStatic
        fun concatSource(source: okio.Source, prefix: String): String
        {
            return StringBuilder(prefix).append(source).toString()
        }

        @JvmStatic
        fun createCheckedBuilder(value: String, name: String): StringBuilder
        {
            return StringBuilder()
        }

        @JvmStatic
        fun collectList(deserializer: aws.smithy.kotlin.runtime.serde.json.b, descriptor: aws.smithy.kotlin.runtime.serde.j): ArrayList<*>
        {
            deserializer.g(descriptor)
            return ArrayList<Any?>()
        }

        @JvmStatic
        fun createEncoderMap(type: Class<*>, encoder: com.google.firebase.encoders.proto.a.a): HashMap<Class<*>?, com.google.firebase.encoders.proto.a.a?>
        {
            // The returned HashMap is mutable and holds exactly one entry, so callers can add
            // further encoders to it.
            return hashMapOf(type to encoder)
        }

        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<String?, Int?>, firstKey: String, secondValue: Int, secondKey: String)
        {
            // `firstKey` is written before `secondKey`, so if the two keys are equal the map ends
            // with secondValue. For example, keys a and a with 1 and 2 leave a mapped to 2.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun setEditTextResource(activity: Activity, resId: Int, editText: EditText)
        {
            // The string is looked up in the activity's resources at call time and replaces any
            // text already in the field.
            editText.setText(activity.resources.getString(resId))
        }

        @JvmStatic
        fun setTextResource(activity: Activity, resId: Int, view: TextView)
        {
            view.text = activity.resources.getString(resId)
        }

        @JvmStatic
        fun setTextColorRes(activity: HobbiesIntrest, colorRes: Int, view: TextView)
        {
            // The colour is resolved through the application context, so a theme-dependent colour
            // follows the application's theme rather than the activity's.
            view.setTextColor(androidx.core.content.ContextCompat.getColor(activity.applicationContext, colorRes))
        }

        @JvmStatic
        fun <T> postConverted(companion: RetroConnectNew.Companion, response: Response<*>?, type: Class<out T>?, data: MutableLiveData<T>?)
        {
            // `data`, `response` and `type` must all be non-null or !! throws
            // NullPointerException. LiveData.setValue must run on the main thread, so only
            // main-thread callers may use this.
            data!!.value = companion.INSTANCE.dataConverter(response!!, type!!)
        }

        @JvmStatic
        fun setTextColorFromFrag(fragment: ChooseTillUMarryFrag, colorRes: Int, view: TextView)
        {
            // `fragment.activity` supplies the context, so the fragment must be attached to an
            // activity when this runs.
            view.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.activity, colorRes))
        }
    }
}
