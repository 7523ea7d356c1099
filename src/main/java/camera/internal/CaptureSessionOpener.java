package camera.internal;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Interface to attempt to open a capture session.
 */
public interface CaptureSessionOpener {

    /** Attempts to open a capture session on the given camera device. */
    ListenableFuture openSession(CameraDevice cameraDevice,
            q.v_2 sessionConfig, List validatingBuilder);

    /**
     * Opens a session from a list alone, without a camera device or session config.
     */
    ListenableFuture openSessionFromConfigs(ArrayList supportedResolutions);

    /** Stops the capture session */
    boolean stop();
}
