// Stand-in for CameraX's ImageOutputConfig: its option keys and reads.
package androidx.camera.core.impl;

import android.util.Size;

public interface ImageOutputConfig {
    /**
     * Plain strings here; CameraX's keys are Config.Option objects.
     */
    String OPTION_TARGET_ASPECT_RATIO = "imageOutput.targetAspectRatio";
    String OPTION_TARGET_ROTATION = "imageOutput.targetRotation";
    String OPTION_APP_TARGET_ROTATION = "imageOutput.appTargetRotation";
    String OPTION_TARGET_RESOLUTION = "imageOutput.targetResolution";

    /** The target rotation, or def when none is set. */
    int getTargetRotation(int def);

    /** The target resolution, or null. */
    Size getTargetResolution();

    /** An aspect ratio and a resolution cannot both be set. */
    static void validateConfig(OptionsBundle config) {
        if (config.map.containsKey(OPTION_TARGET_ASPECT_RATIO) && config.map.containsKey(OPTION_TARGET_RESOLUTION)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }

    // Stand-in for CameraX's ImageOutputConfig builder interface.
    public interface Builder {
    }
}
