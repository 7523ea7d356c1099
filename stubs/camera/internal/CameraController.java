// Stand-in (compile-only) for CameraX's camera control implementation.
package camera.internal;

public class CameraController {
    public java.util.concurrent.Executor executor;

    public static boolean isMatchingResult(android.hardware.camera2.TotalCaptureResult result, long frameNumber) {
        return false;
    }

    public void addCaptureCallback(CaptureCallback callback) {
    }
}
