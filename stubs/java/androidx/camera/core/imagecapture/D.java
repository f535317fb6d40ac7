// Stand-in for CameraX's TakePictureManager under its R8 name D: d is the request in progress; c()
// issues the next waiting request.
package androidx.camera.core.imagecapture;

import java.util.ArrayDeque;

public class D {
    public Object d;
    public final ArrayDeque<Object> waiting = new ArrayDeque<>();

    public void c() {
        if (d == null && !waiting.isEmpty()) d = waiting.poll();
    }
}
