// Stand-in for CameraX's CameraX instance: it keeps the camera
// coordinator's operating mode R (0 unspecified, 1 single, 2 concurrent); a() gives the
// coordinator and a its mode holder, both this object here.
package androidx.camera.core;

public final class CameraX {
    public int R;
    public final CameraX a = this;
    public java.util.concurrent.Executor d;

    public CameraX a() {
        return this;
    }
}
