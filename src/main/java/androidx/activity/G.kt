/*
 * Runs one of six single-argument lambda bodies, chosen by kind M, against the captured target N.
 * Kind 0 forwards back-gesture progress to a dispatcher callback, reading d as set by the
 * back-start handling. Kind 1 fills a shared CameraX provider. Kinds 2 and 3 are Boolean
 * predicates, and kind 4 completes a job from an optional cause. Any other kind writes a TLS 1.2
 * client hello body into a packet. For that hello, each extension is built in its own builder
 * before its length is summed and it is appended.
 */
package androidx.activity

import android.content.Context

import androidx.camera.core.impl.utils.e
import androidx.camera.lifecycle.f

import io.ktor.network.tls.extensions.h
import io.ktor.utils.io.core.g

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob

class G(target: Any?, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    val M: Int = kind

    @JvmField
    val N: Any? = target

    override fun invoke(p0: Any?): Any? {
        return when (M) {
            0 -> {
                val backEvent = p0 as BackEventCompat
                val dispatcher = N as OnBackPressedDispatcher
                // Progress goes to the callback recorded in d when there is one. The callback
                // chosen at gesture start therefore keeps receiving events, and no search is made
                // while d is set.
                var callback: OnBackPressedCallback? = dispatcher.d
                if (callback == null) {
                    // Fall back to the topmost enabled callback.
                    val callbacks = dispatcher.c
                    val iterator = callbacks.listIterator(callbacks.size)
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (candidate.isEnabled) {
                            callback = candidate
                            break
                        }
                    }
                }
                callback?.handleOnBackProgressed(backEvent)
                Unit
            }
            1 -> {
                val cameraX = p0 as androidx.camera.core.y
                // Writes into the shared provider f.h on every call, replacing any earlier CameraX
                // instance and context, and returns that same provider.
                val provider = f.h
                provider.e_3 = cameraX
                val applicationContext = e.a(N as Context)
                provider.f = applicationContext
                provider
            }
            2 -> {
                val destination = p0 as androidx.navigation.z
                (N as androidx.navigation.k).l_3.containsKey(destination.T).not()
            }
            3 -> {
                val pair = p0 as Pair<*, *>
                // A null N matches only a pair whose first is null.
                pair.first == (N as String?)
            }
            4 -> {
                val cause = p0 as Throwable?
                val job = N as CompletableJob
                // A non-null cause fails the job with "Engine failed" wrapping the cause. Null
                // completes it normally.
                if (cause != null) {
                    job.completeExceptionally(CancellationException("Engine failed", cause))
                } else {
                    job.complete()
                }
                Unit
            }
            else -> {
                // TLS 1.2 client hello body: version, random, zeroed session id,
                // cipher suites, compression methods and extensions.
                val packet = p0 as io.ktor.utils.io.core.p
                val version = io.ktor.network.tls.J.TLS12
                val client = N as io.ktor.network.tls.r
                val config = client.M
                val suites = config.d
                val sessionId = ByteArray(32)
                val random = client.P
                // Each n.d call in this body is given a Short: first the version code, then the
                // random from P.
                io.ktor.utils.io.core.n.d(packet, version.code.toShort())
                io.ktor.utils.io.core.m.e(packet, random)
                packet.s0(32.toByte())
                io.ktor.utils.io.core.m.c(packet, sessionId, 0, 32)
                // The cipher suite list length is in bytes, two per suite: 3 suites give 6,
                // followed by each suite's code a.
                io.ktor.utils.io.core.n.d(packet, (suites.size * 2).toShort())
                for (suite in suites) {
                    io.ktor.utils.io.core.n.d(packet, suite.a)
                }
                // Exactly one compression method follows, with value 0.
                packet.s0(1.toByte())
                packet.s0(0.toByte())
                // Each extension is finished with E0 into its own q. If building throws, the
                // builder is closed and the error is rethrown.
                val extensions = ArrayList<io.ktor.utils.io.core.q>()

                val signatureAlgorithms = h.a_4
                val signatureBuilder = io.ktor.utils.io.core.B.a(0)
                val signatureExtension = try {
                    io.ktor.utils.io.core.n.d(
                        signatureBuilder,
                        io.ktor.network.tls.extensions.j.SIGNATURE_ALGORITHMS.code
                    )
                    // Extension layout is type, extension length, list length, then entries. With
                    // 4 algorithms the list is 8 bytes (hash a and signature b per entry), and the
                    // extension length is 10 because it counts the 2-byte list length.
                    val length = signatureAlgorithms.size * 2
                    io.ktor.utils.io.core.n.d(signatureBuilder, (length + 2).toShort())
                    io.ktor.utils.io.core.n.d(signatureBuilder, length.toShort())
                    for (algorithm in signatureAlgorithms) {
                        signatureBuilder.s0(algorithm.a.code)
                        signatureBuilder.s0(algorithm.b.code)
                    }
                    signatureBuilder.E0()
                } catch (cause: Throwable) {
                    signatureBuilder.close()
                    throw cause
                }
                extensions.add(signatureExtension)

                val curves = io.ktor.network.tls.extensions.d.a
                val curvesBuilder = io.ktor.utils.io.core.B.a(0)
                val curvesExtension = try {
                    // 16382 curves at 2 bytes each give 32764, plus 2 gives 32766, which still
                    // fits in a positive Short. 16383 would give 32768.
                    if (curves.size > 16382) {
                        throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                    }
                    io.ktor.utils.io.core.n.d(
                        curvesBuilder,
                        io.ktor.network.tls.extensions.j.ELLIPTIC_CURVES.code
                    )
                    val curvesSize = curves.size * 2
                    io.ktor.utils.io.core.n.d(curvesBuilder, (curvesSize + 2).toShort())
                    io.ktor.utils.io.core.n.d(curvesBuilder, curvesSize.toShort())
                    for (curve in curves) {
                        io.ktor.utils.io.core.n.d(curvesBuilder, curve.code)
                    }
                    curvesBuilder.E0()
                } catch (cause: Throwable) {
                    curvesBuilder.close()
                    throw cause
                }
                extensions.add(curvesExtension)

                val formats = io.ktor.network.tls.extensions.f.a
                val formatsBuilder = io.ktor.utils.io.core.B.a(0)
                val formatsExtension = try {
                    io.ktor.utils.io.core.n.d(
                        formatsBuilder,
                        io.ktor.network.tls.extensions.j.EC_POINT_FORMAT.code
                    )
                    val size = formats.size
                    // Point formats use a one-byte count, so the extension length is count plus 1:
                    // a single format gives 2.
                    io.ktor.utils.io.core.n.d(formatsBuilder, (size + 1).toShort())
                    formatsBuilder.s0(size.toByte())
                    for (format in formats) {
                        formatsBuilder.s0(format.code)
                    }
                    formatsBuilder.E0()
                } catch (cause: Throwable) {
                    formatsBuilder.close()
                    throw cause
                }
                extensions.add(formatsExtension)

                val serverName = config.e
                if (serverName != null) {
                    val serverNameBuilder = io.ktor.utils.io.core.B.a(0)
                    val serverNameExtension = try {
                        // Extension length is name+5 (list length 2, name type 1, name length 2)
                        // and list length is name+3. A 10-character name gives 15 and 13. The
                        // check keeps name+5 below 32767.
                        if (serverName.length >= 32762) {
                            throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                        }
                        io.ktor.utils.io.core.n.d(
                            serverNameBuilder,
                            io.ktor.network.tls.extensions.j.SERVER_NAME.code
                        )
                        io.ktor.utils.io.core.n.d(serverNameBuilder, (serverName.length + 5).toShort())
                        io.ktor.utils.io.core.n.d(serverNameBuilder, (serverName.length + 3).toShort())
                        // Name type 0 precedes the name length and the name.
                        serverNameBuilder.s0(0.toByte())
                        io.ktor.utils.io.core.n.d(serverNameBuilder, serverName.length.toShort())
                        g.j(serverNameBuilder, serverName)
                        serverNameBuilder.E0()
                    } catch (cause: Throwable) {
                        serverNameBuilder.close()
                        throw cause
                    }
                    extensions.add(serverNameExtension)
                }

                // The lengths reported by u() are summed before any extension is written, so the
                // total length prefix comes ahead of their bytes.
                var extensionsLength = 0
                for (extension in extensions) {
                    extensionsLength += extension.u().toInt()
                }
                io.ktor.utils.io.core.n.d(packet, extensionsLength.toShort())
                for (extension in extensions) {
                    // The order written is signature algorithms, curves, point formats, then
                    // server name only when config.e is set.
                    packet.W(extension)
                }
                Unit
            }
        }
    }
}
