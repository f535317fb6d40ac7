/*
 * Picks a camera id for a requested lens facing, but only when ids "0" and "1" both exist. Facing
 * 1 returns "1" if camera "0" reports facing 1, and facing 0 returns "0" if camera "1" reports
 * facing 0. A null facing, a missing id, any other facing value or a non-matching characteristic
 * all yield null.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

public final class t0 {
    public static String a(androidx.camera.camera2.internal.compat.y cameraManager, Integer lensFacing, List<String> cameraIds)
            throws androidx.camera.camera2.internal.compat.a {
        if (lensFacing == null) {
            return null;
        }
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            if (lensFacing.intValue() == 1) {
                if (cameraManager.b("0").a(CameraCharacteristics.LENS_FACING).intValue() == 1) {
                    return "1";
                }
            } else if (lensFacing.intValue() == 0 && cameraManager.b("1").a(CameraCharacteristics.LENS_FACING).intValue() == 0) {
                return "0";
            }
        }
        return null;
    }
}
