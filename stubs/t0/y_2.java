// Stand-in (compile-only) for CameraX's TextureViewImplementation (under R8's short name).
package t0;

import androidx.camera.core.SurfaceRequest;

public class y_2 {
    public SurfaceRequest h;
}
