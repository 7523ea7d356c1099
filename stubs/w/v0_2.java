// Stand-in for CameraX's ImageOutputConfig check (under R8's short name).
package w;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.OptionsBundle;

public final class v0_2 {
    /** An aspect ratio and a resolution cannot both be set. */
    public static void f(OptionsBundle config) {
        if (config.map.containsKey(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO) && config.map.containsKey(ImageOutputConfig.OPTION_TARGET_RESOLUTION)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
