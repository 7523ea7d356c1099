// Stand-in for CameraX's ImageOutputConfig (under R8's short name): its option keys and reads.
package w;

import android.util.Size;

public interface x0_2 {
    String w_3 = "imageOutput.targetAspectRatio";
    String x = "imageOutput.targetRotation";
    String y = "imageOutput.appTargetRotation";
    String A = "imageOutput.targetResolution";

    /** The target rotation, or def when none is set. */
    int K(int def);

    /** The target resolution, or null. */
    Size g();
}
