// Stand-in (compile-only) for CameraX's image-available listener bridge (under R8's short name).
package u;

public class b_2 implements android.media.ImageReader.OnImageAvailableListener {
    public b_2(w.z0_2 reader, java.util.concurrent.Executor executor, w.y0_2 listener) {
    }

    public void onImageAvailable(android.media.ImageReader reader) {
    }
}
