// Stand-in (compile-only) for CameraX's exposure state holder.
package camera.internal;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class ExposureStateHolder {
    public final Object lock = new Object();
    public int index;

    public ExposureStateHolder(CameraCharacteristicsCompat characteristics) {
    }
}
