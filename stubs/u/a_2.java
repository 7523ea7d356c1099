// Stand-in (compile-only) for CameraX's AndroidImageProxy (under R8's short name).
package u;

import androidx.camera.core.ImageProxy;

public class a_2 implements ImageProxy {
    public a_2(android.media.Image image) {
    }
}
