// Stand-in (compile-only) for CameraX's image-available listener bridge (under R8's short name).
package u;

import androidx.camera.core.impl.ImageReaderProxy;

public class b_2 implements android.media.ImageReader.OnImageAvailableListener {
    public b_2(ImageReaderProxy reader, java.util.concurrent.Executor executor, ImageReaderProxy.OnImageAvailableListener listener) {
    }

    public void onImageAvailable(android.media.ImageReader reader) {
    }
}
