// Stand-in (compile-only) for CameraX's SurfaceRequest (under R8's short name).
package u;

public class c1_2 {
    public static android.util.Range o;

    public void b(android.view.Surface surface, java.util.concurrent.Executor executor, Object listener) {
    }
}
