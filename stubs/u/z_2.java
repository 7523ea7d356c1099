// Stand-in for CameraX's use case builders (under R8's short name): kind 1 preview, 2 video
// capture; b holds the options, b() builds the config.
package u;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.video.Recorder;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.camera.core.impl.OptionsBundle;

public final class z_2 implements UseCaseConfig.Builder, ImageOutputConfig.Builder {
    public final int a;
    public final MutableOptionsBundle b = new MutableOptionsBundle();

    public z_2(int kind) {
        a = kind;
    }

    /** The video capture builder over a recorder. */
    public z_2(Recorder recorder) {
        this(2);
        b.insertOption(VideoCaptureConfig.OPTION_VIDEO_OUTPUT, recorder);
    }

    public OptionsBundle b() {
        return a == 1 ? new PreviewConfig(OptionsBundle.from(b)) : new VideoCaptureConfig(OptionsBundle.from(b));
    }
}
