// Stand-in (compile-only) for CameraX's capture session state callback compat.
package session;

public class SessionCompat {
    public static void onSurfacePrepared(Object callback, android.hardware.camera2.CameraCaptureSession session, android.view.Surface surface) {
    }
}
