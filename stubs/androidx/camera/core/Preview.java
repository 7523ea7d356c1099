// Stand-in for CameraX's Preview use case.
package androidx.camera.core;

import androidx.camera.core.impl.PreviewConfig;

public final class Preview extends UseCase {
    public Object surfaceProvider;

    public Preview(PreviewConfig config) {
        super(1, config);
    }

    public void setSurfaceProvider(Object provider) {
        // Only stored here; CameraX sends it surface requests.
        surfaceProvider = provider;
    }
}
