// Stand-in (compile-only) for CameraX's capture callback type.
package camera.internal;

public interface CaptureCallback {
    boolean onCaptureCompleted(android.hardware.camera2.TotalCaptureResult result);
}
