// Stand-in for CameraX's VideoCapture use case.
package androidx.camera.video;

import androidx.camera.core.UseCase;
import androidx.camera.video.impl.VideoCaptureConfig;
import j0.r0_2;

public final class VideoCapture extends UseCase {
    public static r0_2 z_3;

    public VideoCapture(VideoCaptureConfig config) {
        super(2, config);
    }
}
