/*
 * Groups unrelated small adapters and static helpers. A Helpers instance implements several
 * single-method callback interfaces at once; most of its overrides forward to another call or
 * return their input unchanged, and the variant number only changes what apply returns. The
 * companion holds helpers for strings, hashing, bundles, views and request parameters. These
 * helpers keep no state of their own, and the only shared state they touch is the AppState
 * singleton and the RetroConnectNew call list.
 */
package Util

import android.app.Activity
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.widget.TextView

import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.P
import androidx.camera.core.impl.F0
import androidx.core.content.ContextCompat

import com.seldenor.AppState
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.registration.RegistrationFirstfrag
import com.seldenor.upgrade.ChoosePersonalizedServicesFrag
import com.google.android.gms.internal.vision.e0
import com.google.android.gms.tasks.OnFailureListener

import webservice.ApiParamBuilder

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

import retrofit2.Call

class Helpers(@JvmField val variant: Int) : Function<TotalCaptureResult?, Any?>,
    androidx.compose.ui.graphics.colorspace.h,
    androidx.core.view.d.a, androidx.transition.m.e, OnFailureListener,
    com.soltefen.mobile.event.process.EventBatchSplitter<Any?> {

    /**
     * Treats the whole collection as a single batch, so an empty list gives a size of 0.
     */
    override fun getBatchSize(collection: List<Any?>): Int = collection.size

    override fun apply(input: TotalCaptureResult?): Any? {
        // Only variant 3 returns without touching the callback.
        when (variant) {
            3 -> return null
            else -> {
                // The callback is always null here, so this throws a NullPointerException.
                val callback: P.h? = null
                callback!!.h
                return false
            }
        }
    }

    /**
     * Ignores the transition argument and just invokes a() on the callback it was given.
     */
    override fun e(callback: androidx.transition.m.d, transition: androidx.transition.m) {
        callback.a()
    }

    /**
     * Identity mapping, so an input of 0.5 returns 0.5.
     */
    override fun h(x: Double): Double = x

    /**
     * Every failure goes to RegistrationFirstfrag.handleFailure, whichever instance or variant
     * receives it.
     */
    override fun onFailure(e: Exception) {
        RegistrationFirstfrag.handleFailure(e)
    }

    companion object {
        /**
         * Adds the three counts to whatever e0.N returns for the tag.
         */
        @JvmStatic
        fun encodedSizePlus(tag: Int, first: Int, second: Int, third: Int): Int =
            e0.N(tag) + first + second + third

        /**
         * One step of a running hash, in which Int overflow wraps silently instead of throwing.
         */
        @JvmStatic
        fun hashStepBoolean(hash: Int, multiplier: Int, flag: Boolean): Int =
            (flag.hashCode() + hash) * multiplier

        @JvmStatic
        fun hashStepList(list: ArrayList<*>, hash: Int, multiplier: Int): Int =
            (list.hashCode() + hash) * multiplier

        /**
         * Throws NullPointerException on a null key and NumberFormatException when the key's text
         * is not a decimal integer.
         */
        @JvmStatic
        fun parseIntKey(entry: Map.Entry<*, *>): Int = Integer.parseInt(entry.key!!.toString())

        @JvmStatic
        fun bundleOfString(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        /**
         * Adds the given instance to the list and returns a different, freshly constructed one, so
         * later edits to the result do not reach the list.
         */
        @JvmStatic
        fun addAndCreateNew(list: ArrayList<F0>, config: F0): F0 {
            list.add(config)
            return F0()
        }

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String =
            StringBuilder(prefix).append(value).toString()

        /**
         * Drops startIndex characters from the front and endOffset from the back, so ("abcdef",
         * start 1, end 2) gives substring(1, 4) = "bcd". It throws if the start passes the
         * computed end.
         */
        @JvmStatic
        fun trimmedSubstring(endOffset: Int, text: String, startIndex: Int): String =
            text.substring(startIndex, text.length - endOffset)

        /**
         * Appends in the order prefix, first, middle, second, suffix, so ("a", 1, "-", "!", 2)
         * gives "a1-2!". A null middle or suffix is appended as "null".
         */
        @JvmStatic
        fun concatTwoInts(first: Int, prefix: String, middle: String?, suffix: String?, second: Int): String =
            StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

        @JvmStatic
        fun concat(value: Any?, prefix: String): String =
            StringBuilder(prefix).append(value).toString()

        @JvmStatic
        fun appendObject(value: Any?, prefix: String): String = concat(value, prefix)

        /**
         * Kotlin string concatenation turns any null argument into the text "null".
         */
        @JvmStatic
        fun concat3(first: String?, second: String?, third: String?): String = first + second + third

        /**
         * Mutates the caller's builder, so the appended int and char stay in it after the call.
         */
        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun prependTo(builder: StringBuilder?, prefix: String): String =
            StringBuilder(prefix).append(builder as Any?).toString()

        @JvmStatic
        fun createPropertyReference(
            owner: Class<*>,
            name: String,
            signature: String,
            flags: Int,
            reflection: ReflectionFactory
        ): PropertyReference1Impl = PropertyReference1Impl(owner, name, signature, flags)

        @JvmStatic
        fun setActivityTextColor(activity: Activity, colorRes: Int, view: TextView) {
            view.setTextColor(ContextCompat.getColor(activity.applicationContext, colorRes))
        }

        /**
         * The null check runs first, so a null value throws, naming paramName, before text is
         * appended.
         */
        @JvmStatic
        fun checkParamAndAppend(
            builder: aws.smithy.kotlin.runtime.net.url.s.a,
            value: String?,
            paramName: String,
            text: String
        ) {
            Intrinsics.checkNotNullParameter(value, paramName)
            builder.b(text)
        }

        /**
         * The call argument is only null-checked, and a null throws before anything is added. It
         * is callToAdd that goes into the shared list.
         */
        @JvmStatic
        fun trackCall(companion: RetroConnectNew.Companion, call: Call<*>?, callToAdd: Call<*>) {
            val callList = companion.INSTANCE.mCallList
            call!!
            callList.add(callToAdd)
        }

        /** regHome: shows the string resource in the field. */
        @JvmStatic
        fun setTextFromResource(activity: android.app.Activity, resId: Int, field: android.widget.EditText) {
            field.setText(activity.getString(resId))
        }

        @JvmStatic
        fun setTextColorFromFragment(frag: ChoosePersonalizedServicesFrag, colorRes: Int, view: TextView) {
            view.setTextColor(ContextCompat.getColor(frag.activity, colorRes))
        }

        @JvmStatic
        fun putEncodedMatriId(key: String, params: androidx.collection.ArrayMap<String, String>) {
            // ArrayMap.put replaces any existing value under the same key.
            params.put(key, ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID))
        }

        @JvmStatic
        fun checkParamAndSetAttribute(
            value: String?,
            paramName: String,
            keyName: String,
            attributes: aws.smithy.kotlin.runtime.collections.c,
            attributeValue: String
        ) {
            Intrinsics.checkNotNullParameter(value, paramName)
            attributes.e(aws.smithy.kotlin.runtime.collections.a<String>(keyName), attributeValue)
        }

        /**
         * Throws if the stored member type is null. A null argument returns false, and the
         * comparison ignores case, so "Free" matches "free".
         */
        @JvmStatic
        fun isMemberType(type: String?): Boolean =
            AppState.getInstance().memberType!!.equals(type, ignoreCase = true)
    }
}
