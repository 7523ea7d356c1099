// Stand-in for CameraX's ImageOutputConfig: its option keys and reads.
package androidx.camera.core.impl;

import android.util.Size;

public interface ImageOutputConfig {
    String w_3 = "imageOutput.targetAspectRatio";
    String x = "imageOutput.targetRotation";
    String y = "imageOutput.appTargetRotation";
    String A = "imageOutput.targetResolution";

    /** The target rotation, or def when none is set. */
    int K(int def);

    /** The target resolution, or null. */
    Size g();

    // Stand-in for CameraX's ImageOutputConfig builder interface.
    public interface Builder {
    }
}
