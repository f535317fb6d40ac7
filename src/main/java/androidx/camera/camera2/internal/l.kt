/*
 * Runs one of eleven deferred actions, chosen by kind, and reads its inputs from the untyped first
 * and second values cast to the types that branch expects. Branches 0 to 9 are short hand-offs to
 * camera, fragment, AFh1nSDK and view-model code. The else branch restores a cached Firebase App
 * Check token from shared preferences, then calls b(null) on the object held in second. A cast
 * that does not fit the kind throws ClassCastException when run is called.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.appsflyer.internal.AFh1nSDK
import com.seldenor.viewmodel.matches.MatchesViewModel
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * kind picks the branch, and any value outside 0–9 reaches the App Check branch, so first and
 * second must match the casts of the branch that kind selects.
 */
class l(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val source = first as r
                val value = source.u()
                // source and the value from source.u() both go into m, and b.a wraps the result as
                // a future.
                val future = androidx.concurrent.futures.b.a(m(source, value))
                val executor = androidx.camera.core.impl.utils.executor.a.a()
                // k.e receives true, that future, second cast to b.a, and the executor from
                // executor.a.a().
                androidx.camera.core.impl.utils.futures.k.e(
                    true,
                    future,
                    second as androidx.concurrent.futures.b.a<Any?>,
                    executor
                )
            }
            1 -> {
                val listener = first as androidx.camera.core.impl.A0.d
                // The listener in first is handed the session in second together with the
                // surface-reset error.
                val error = androidx.camera.core.impl.A0.g.SESSION_ERROR_SURFACE_NEEDS_RESET
                listener.a(second as androidx.camera.core.impl.A0, error)
            }
            2 -> {
                (first as R0).c(second as androidx.concurrent.futures.b.a<Any?>)
            }
            3 -> {
                val target = first as Y0
                androidx.camera.core.impl.V.a(target.e)
                // second may be null, and in that case only V.a runs on target.e.
                val s = second as androidx.camera.core.impl.S?
                s?.b()
            }
            4 -> {
                val stateCallback = first as androidx.camera.camera2.internal.compat.b.c
                val captureSession = second as CameraCaptureSession
                // Forwards to the wrapped callback held in field a, passing on the session that
                // failed to configure.
                stateCallback.a.onConfigureFailed(captureSession)
            }
            5 -> {
                (first as androidx.camera.core.g0).b()
                // first must be non-null or its cast throws; second is optional, and its b runs
                // after first's.
                val other = second as androidx.camera.core.g0?
                other?.b()
            }
            6 -> {
                val transitionInfo = first as androidx.fragment.app.h.c
                val operation = second as androidx.fragment.app.U.b
                transitionInfo.a()
                // Level 2 is the verbose log level, so the operation text is built only when
                // fragment logging is on at that level.
                if (FragmentManager.isLoggingEnabled(2)) {
                    operation.toString()
                }
            }
            7 -> {
                val controller = first as androidx.fragment.app.U
                val operation = second as androidx.fragment.app.U.a
                // The operation is removed from both collections, and removing one that neither
                // holds changes nothing.
                controller.b_4.remove(operation)
                controller.c_3.remove(operation)
            }
            8 -> {
                val appsFlyer = first as AFh1nSDK
                val task = second as Runnable
                AFh1nSDK.a(appsFlyer, task)
            }
            9 -> {
                val viewModel = first as MatchesViewModel
                // second may be null and is passed on as it is.
                MatchesViewModel.handleText(viewModel, second as String?)
            }
            else -> {
                // Restores the cached App Check token; invalid stored values are removed from preferences.
                val appCheck = first as com.google.firebase.appcheck.internal.d
                val storageHelper = appCheck.d
                val preferences = storageHelper.a
                // Both keys come from the same preferences, and if either is missing no token is
                // built and nothing is removed.
                val type = preferences.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val token = preferences.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var cachedToken: com.google.firebase.appcheck.internal.a? = null
                if (type != null && token != null) {
                    try {
                        // valueOf throws IllegalArgumentException for a stored type name that
                        // matches no constant, and the outer catch then deletes both keys.
                        val tokenType = com.google.firebase.appcheck.internal.g.b.valueOf(type)
                        when (tokenType) {
                            com.google.firebase.appcheck.internal.g.b.DEFAULT_APP_CHECK_TOKEN -> {
                                try {
                                    // The default format is a JSON object, and a missing field or
                                    // bad JSON leaves cachedToken null while keeping the stored
                                    // keys.
                                    val json = JSONObject(token)
                                    val tokenStr = json.getString("token")
                                    val receivedAtMillis = json.getLong("receivedAt")
                                    val ttlMillis = json.getLong("expiresIn")
                                    // The arguments go in the order token, lifetime in
                                    // milliseconds, receive time.
                                    cachedToken = com.google.firebase.appcheck.internal.a(tokenStr, ttlMillis, receivedAtMillis)
                                } catch (e: JSONException) {
                                    // An unreadable cached token is ignored.
                                }
                            }
                            com.google.firebase.appcheck.internal.g.b.UNKNOWN_APP_CHECK_TOKEN -> {
                                com.google.android.gms.common.internal.n.f(token)
                                // The token is split on dots and the second segment is read as the
                                // payload; with fewer than two segments the map is empty and iat
                                // and exp both read as missing.
                                val parts = token.split(Regex("\\."))
                                val payloadMap: Map<*, *> = if (parts.size < 2) {
                                    emptyMap<String, Any?>()
                                } else {
                                    val decodedPayload = try {
                                        String(Base64.decode(parts[1], 11), Charsets.UTF_8)
                                    } catch (e: UnsupportedEncodingException) {
                                        null
                                    }
                                    if (decodedPayload == null) {
                                        emptyMap<String, Any?>()
                                    } else if (TextUtils.isEmpty(decodedPayload)) {
                                        emptyMap<String, Any?>()
                                    } else {
                                        try {
                                            val jsonObject = JSONObject(decodedPayload)
                                            if (jsonObject !== JSONObject.NULL) {
                                                com.google.firebase.appcheck.internal.util.b.b(jsonObject)
                                                    ?: emptyMap<String, Any?>()
                                            } else {
                                                emptyMap<String, Any?>()
                                            }
                                        } catch (e: Exception) {
                                            Log.isLoggable("FirebaseAppCheck", 3)
                                            emptyMap<String, Any?>()
                                        }
                                    }
                                }
                                com.google.android.gms.common.internal.n.j(payloadMap)
                                com.google.android.gms.common.internal.n.f("iat")
                                // The claims are in seconds, multiplying by 1000 gives
                                // milliseconds, and a missing claim counts as 0.
                                val iat = payloadMap["iat"] as Int?
                                val validSince = (iat?.toLong() ?: 0L) * 1000L
                                com.google.android.gms.common.internal.n.f("exp")
                                val exp = payloadMap["exp"] as Int?
                                val expirationTime = (exp?.toLong() ?: 0L) * 1000L
                                // For example, iat 1000 and exp 4600 give validSince 1,000,000 ms
                                // and a lifetime of 4,600,000 − 1,000,000 = 3,600,000 ms.
                                cachedToken = com.google.firebase.appcheck.internal.a(token, expirationTime - validSince, validSince)
                            }
                            else -> {}
                        }
                    } catch (e: IllegalArgumentException) {
                        // Both keys are removed together, so the next restore finds nothing and
                        // does not meet the bad type again.
                        preferences.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove(
                            "com.google.firebase.appcheck.TOKEN_TYPE"
                        ).apply()
                        cachedToken = null
                    }
                }
                // appCheck.i is replaced only when a token was restored, so an earlier value
                // survives a failed restore, and b(null) on second then runs either way.
                if (cachedToken != null) {
                    appCheck.i = cachedToken
                }
                (second as com.google.android.gms.tasks.i<String?>).b(null)
            }
        }
    }
}
