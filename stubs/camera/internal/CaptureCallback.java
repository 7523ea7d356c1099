// Stand-in (compile-only) for CameraX's capture callback type.
package camera.internal;

public interface CaptureCallback {
}
