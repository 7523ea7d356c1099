// Stand-in for CameraX's QualitySelector.
package androidx.camera.video;

import java.util.List;
import androidx.camera.core.CameraInfo;

public final class QualitySelector {
    public final List qualities;
    public final FallbackStrategy fallback;

    public QualitySelector(List qualities, FallbackStrategy fallback) {
        this.qualities = qualities;
        this.fallback = fallback;
    }

    /** Whether the camera can record the quality. */
    public static boolean isQualitySupported(CameraInfo cameraInfo, Quality quality) {
        return cameraInfo.qualities.contains(quality);
    }
}
