// Stand-in (compile-only) for CameraX's CameraCaptureCallback.
package capture;

public class CaptureCallback {
}
