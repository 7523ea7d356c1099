// Stand-in for CameraX's VideoCaptureConfig.
package androidx.camera.video.impl;

import androidx.camera.core.impl.OptionsBundle;

public final class VideoCaptureConfig extends OptionsBundle {
    /** The video output (the recorder). */
    public static final String OPTION_VIDEO_OUTPUT = "videoCapture.videoOutput";

    public VideoCaptureConfig(OptionsBundle options) {
        super(options.map);
    }
}
