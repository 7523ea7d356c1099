// Stand-in (compile-only) for CameraX's zoom capture callback.
package camera.internal;

public class ZoomCaptureCallback {
    public ZoomCaptureCallback(Object control) {
    }
}
