/*
 * Holds the zoom ratio applied to camera capture requests. The constructor reads the supported
 * ratio range and, on API 34 and later, whether the zoom settings override is listed. b writes the
 * current ratio, plus the override when supported, into each request config as required options. e
 * resets the ratio to 1, and c and d report the upper and lower bounds of the range.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range

class c : o1.b {

    @JvmField
    var b_4 = 1f
    @JvmField
    var c: Boolean

    @JvmField
    val a: Range<Float>?

    constructor(cameraCharacteristics: androidx.camera.camera2.internal.compat.r) {
        c = false
        // May be null when the characteristic is absent, in which case c() and d() throw
        // NullPointerException.
        a = cameraCharacteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)

        var settingsOverrideSupported = false
        if (Build.VERSION.SDK_INT >= 34) {
            val overrides =
                cameraCharacteristics.b.a.get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES) as IntArray?
            if (overrides != null) {
                for (mode in overrides) {
                    if (mode == CameraCharacteristics.CONTROL_SETTINGS_OVERRIDE_ZOOM) {
                        settingsOverrideSupported = true
                        break
                    }
                }
            }
        }

        c = settingsOverrideSupported
    }

    override fun b(config: androidx.camera.camera2.impl.a.a_2) {
        config.c(
            CaptureRequest.CONTROL_ZOOM_RATIO, b_4, androidx.camera.core.impl.O.b.REQUIRED
        )
        if (c) {
            // Checked again because the override request key exists only from API 34.
            if (Build.VERSION.SDK_INT >= 34) {
                config.c(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE, CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM, androidx.camera.core.impl.O.b.REQUIRED
                )
            }
        }
    }

    /**
     * Nothing is read back from capture results.
     */
    override fun a(totalCaptureResult: TotalCaptureResult) {
    }

    override fun e() {
        b_4 = 1.0f
    }

    override fun c(): Float {
        return a!!.upper
    }

    override fun d(): Float {
        return a!!.lower
    }
}
