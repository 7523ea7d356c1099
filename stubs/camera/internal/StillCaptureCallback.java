// Stand-in (compile-only) for CameraX's still capture callback.
package camera.internal;

public class StillCaptureCallback {
    public StillCaptureCallback(l4.y_2 owner, z0.i_2 completer) {
    }
}
