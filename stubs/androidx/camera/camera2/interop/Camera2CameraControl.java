// Stand-in (compile-only) for CameraX's Camera2 camera control.
package androidx.camera.camera2.interop;

public class Camera2CameraControl {
    public z0.i_2 g;
}
