// Stand-in for CameraX's Camera2 capture-request option keys (under R8's short name).
package n;

import android.hardware.camera2.CaptureRequest;

public final class b_2 {
    /** The option key for a capture request key. */
    public static String e0(CaptureRequest.Key key) {
        return "captureRequest." + key.getName();
    }
}
