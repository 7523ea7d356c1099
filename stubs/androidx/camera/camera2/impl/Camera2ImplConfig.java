// Stand-in for CameraX's Camera2 capture-request option keys.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;

public final class Camera2ImplConfig {
    /** The option key for a capture request key. */
    public static String createCaptureRequestOption(CaptureRequest.Key key) {
        // A plain string here; CameraX returns a Config.Option.
        return "captureRequest." + key.getName();
    }
}
