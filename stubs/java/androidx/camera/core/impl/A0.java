// Stand-in for a CameraX use-case configuration type under its R8 name A0 (session config,
// use-case config, stream spec): passed along, not read here.
package androidx.camera.core.impl;

public class A0 {
}
