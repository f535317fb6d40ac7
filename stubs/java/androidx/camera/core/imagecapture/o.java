// Stand-in for CameraX's capture node under its R8 name o: a_4 is the request waiting for an image;
// b(image) hands it an image, d(failure) fails it.
package androidx.camera.core.imagecapture;

public class o {
    public z a_4;
    public androidx.camera.core.T image;
    public g failure;

    public void b(androidx.camera.core.T image) {
        this.image = image;
        a_4 = null;
    }

    public void d(g failure) {
        this.failure = failure;
        a_4 = null;
    }
}
