// Stand-in for CameraX's Camera2ImplConfig under its R8 name a: a_2 is its builder; c(key, value,
// priority) sets a capture-request option.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    public static class a_2 {
        public final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

        public <T> void c(CaptureRequest.Key<T> key, T value, androidx.camera.core.impl.O.b priority) {
            options.put(key, value);
        }
    }
}
