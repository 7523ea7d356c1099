// Stand-in (compile-only) for CameraX's SurfaceRequest.
package androidx.camera.core;

public class SurfaceRequest {
    public static android.util.Range o;

    public void b(android.view.Surface surface, java.util.concurrent.Executor executor, Object listener) {
    }
}
