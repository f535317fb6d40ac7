/*
 * Holds shared static state and utility routines alongside an implementation of three interfaces
 * whose behaviour is picked per instance. The companion exposes mutable static fields, maps a
 * failed Cognito Identity Provider JSON response to a typed exception, compares values and escapes
 * byte strings as C-style text. On an instance, e serializes an E input's AccessToken and
 * DeviceKey into a JSON POST body, and zza uses variant to choose which stored value to return.
 */
package com.google.firebase.perf.logging

import android.app.Activity

import androidx.camera.camera2.internal.X
import androidx.camera.camera2.internal.q1

import aws.sdk.kotlin.services.cognitoidentityprovider.model.E
import aws.sdk.kotlin.services.cognitoidentityprovider.model.n
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.A0
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.H0
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.I0
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.K1
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.L1
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.N
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.Q
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.Q0
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.t0
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.u1
import aws.sdk.kotlin.services.cognitoidentityprovider.serde.w0
import aws.smithy.kotlin.runtime.awsprotocol.e
import aws.smithy.kotlin.runtime.awsprotocol.f
import aws.smithy.kotlin.runtime.http.l
import aws.smithy.kotlin.runtime.http.operation.j
import aws.smithy.kotlin.runtime.http.request.c
import aws.smithy.kotlin.runtime.http.s
import aws.smithy.kotlin.runtime.http.t
import aws.smithy.kotlin.runtime.http.x
import aws.smithy.kotlin.runtime.serde.json.k

import com.bumptech.glide.manager.g
import com.google.android.gms.internal.measurement.J5
import com.google.android.gms.internal.measurement.K5
import com.google.android.gms.internal.measurement.U4
import com.google.android.gms.internal.measurement.X4
import com.google.android.gms.internal.measurement.v4
import com.google.android.gms.internal.measurement.z4
import com.google.android.gms.measurement.internal.J

class b(@JvmField val variant: Int) : j, g, J {

    companion object {
        /**
         * The companion fields are plain mutable statics with no locking in this class, so a
         * reader sees whatever was written last.
         */
        @JvmField
        var instance: b? = null

        @JvmField
        var primaryText: String? = null

        @JvmField
        var secondaryText: String? = null

        /** viewProfile: the profile id the member acted on last (the profile page writes it). */
        @JvmField
        var O: String? = null

        @JvmStatic
        fun newByteChannel(): io.ktor.utils.io.a = io.ktor.utils.io.a(false)

        /**
         * Reads the error payload of a failed call, maps its error code to the
         * matching exception deserializer and throws the resulting exception.
         */
        @JvmStatic
        suspend fun throwDeviceOperationError(context: aws.smithy.kotlin.runtime.operation.a, response: t): Nothing {
            // The body is read once into payload, and the response and call are rebuilt around
            // that payload so the later deserializers read from it.
            val payload = s.a(response.N.body)
            val wrappedResponse = aws.smithy.kotlin.runtime.awsprotocol.g.a(response.N, payload)
            val wrappedCall = response.c(response.M, wrappedResponse)
            val errorDetails: e = try {
                aws.smithy.kotlin.runtime.awsprotocol.json.b.a(response.N.a(), payload)
            } catch (ex: Exception) {
                val parseError = n("Failed to parse response as 'awsJson1_1' error", ex)
                f.a(parseError, wrappedCall.N, null)
                throw parseError
            }
            // errorDetails.a picks the deserializer, so "UserNotFoundException" goes through L1
            // with the wrapped call; any unlisted or missing code becomes a plain n carrying only
            // errorDetails.b.
            val exception: n = when (errorDetails.a) {
                "NotAuthorizedException" -> H0().a(context, wrappedCall)
                "ForbiddenException" -> N().a(context, wrappedCall)
                "UserNotFoundException" -> L1().a(context, wrappedCall)
                "UserNotConfirmedException" -> K1().a(context, wrappedCall)
                "InternalErrorException" -> t0().a(context, wrappedCall)
                "TooManyRequestsException" -> u1().a(context, wrappedCall)
                "InvalidParameterException" -> w0().a(context, wrappedCall)
                "ResourceNotFoundException" -> Q0().a(context, wrappedCall)
                "PasswordResetRequiredException" -> I0().a(context, wrappedCall)
                "InvalidUserPoolConfigurationException" -> A0().a(context, wrappedCall)
                else -> n(errorDetails.b)
            }
            // The return type is Nothing because every path ends in a throw, either here after f.a
            // attaches response and error details or in the parse-failure branch.
            f.a(exception, wrappedResponse, errorDetails)
            throw exception
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean = first === second || (first != null && first == second)

        @JvmStatic
        fun sameValue(first: Long, second: Long): Boolean = first == second

        /** Escapes the bytes as C-style text; non-printable bytes become octal escapes. */
        @JvmStatic
        fun escapeBytes(bytes: com.google.protobuf.g): String {
            // The capacity is only a starting size: each escaped byte adds two to four characters,
            // so the builder may grow.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val value = bytes.c(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII from space to tilde is copied as-is; the quote,
                        // apostrophe and backslash never reach this branch because their own cases
                        // catch them first.
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            builder.append('\\')
                            // The masks keep only the low eight bits, so a sign-extended negative
                            // value still gives exactly three octal digits; for example 200 gives
                            // 3, 1 and 0, written as \310.
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }
    }

    /**
     * Does nothing with the activity.
     */
    override fun a(activity: Activity) {}

    override fun e(o: Any?): aws.smithy.kotlin.runtime.http.request.b {
        // Any input that is not an E fails this cast with ClassCastException.
        val input = o as E
        val builder = aws.smithy.kotlin.runtime.http.request.b()
        builder.c(x.POST)
        c.e(builder, Q.M)
        val serializer = k()
        val stringKind = aws.smithy.kotlin.runtime.serde.n.i.a
        val accessTokenField = aws.smithy.kotlin.runtime.serde.j(stringKind, aws.smithy.kotlin.runtime.serde.json.j("AccessToken"))
        val deviceKeyField = aws.smithy.kotlin.runtime.serde.j(stringKind, aws.smithy.kotlin.runtime.serde.json.j("DeviceKey"))
        // The combined descriptor of both fields is handed to the serializer ahead of the field
        // writes.
        androidx.appcompat.graphics.drawable.b.r(q1.combineDescriptors(accessTokenField, deviceKeyField), serializer)
        val accessToken = input.a
        // Null fields are skipped, so a field with no value is left out of the JSON rather than
        // written as null.
        if (accessToken != null) {
            serializer.b(accessTokenField, accessToken)
        }
        val deviceKey = input.b
        if (deviceKey != null) {
            serializer.b(deviceKeyField, deviceKey)
        }
        builder.d = Util.d.e("<set-?>", X.t(serializer, "bytes"))
        // The awsJson 1.1 content type is set only when the body built from the serializer's bytes
        // is not an l.c.
        if (builder.d !is l.c) {
            builder.c.g("application/x-amz-json-1.1")
        }
        return builder
    }

    /**
     * Variants 6 to 10 each read a different holder or accessor, and variant 8 converts its result
     * to Int; every other variant, including 0, falls through to K5.
     */
    override fun zza(): Any? = when (variant) {
        6 -> (U4.N.get() as X4).zza()
        7 -> (v4.N.get() as z4).u()
        8 -> (v4.N.get() as z4).l().toInt()
        9 -> (v4.N.get() as z4).v()
        10 -> (v4.N.get() as z4).M()
        else -> (K5.N.get() as J5).h()
    }
}
