// Stand-in for a CameraX observable value under its R8 name c: passed to observers, not read here.
package androidx.camera.core;

public class c {
}
