// Stand-in for the R8 lambda androidx.activity.k that CameraX posts: tells a capture callback (E)
// of a failed capture (O).
package androidx.activity;

public final class k implements Runnable {
    private final androidx.camera.core.imagecapture.E callback;
    private final androidx.camera.core.O error;

    public k(androidx.camera.core.imagecapture.E callback, androidx.camera.core.O error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.b(error);
    }
}
