// Stand-in (compile-only) for CameraX's ImageProxy.
package androidx.camera.core;

public interface ImageProxy {
}
