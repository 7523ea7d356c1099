package camera.internal;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface to attempt to open a capture session.
 */
public interface CaptureSessionOpener {

    /** Attempts to open a capture session on the given camera device. */
    f7.b_2 openSession(CameraDevice cameraDevice,
            q.v_2 sessionConfig, List validatingBuilder);

    /**
     * Opens a session from a list alone, without a camera device or session config.
     */
    f7.b_2 openSessionFromConfigs(ArrayList supportedResolutions);

    /** Stops the capture session */
    boolean stop();
}
