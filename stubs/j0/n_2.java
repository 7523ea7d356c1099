// Stand-in for CameraX's fallback strategies (under R8's short name): a is "no fallback".
package j0;

import androidx.camera.video.FallbackStrategy;

public final class n_2 {
    public static final FallbackStrategy a = new FallbackStrategy();
}
