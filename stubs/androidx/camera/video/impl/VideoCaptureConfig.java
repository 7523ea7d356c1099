// Stand-in for CameraX's VideoCaptureConfig.
package androidx.camera.video.impl;

import androidx.camera.core.impl.OptionsBundle;

public final class VideoCaptureConfig extends OptionsBundle {
    public VideoCaptureConfig(OptionsBundle options) {
        super(options.map);
    }
}
