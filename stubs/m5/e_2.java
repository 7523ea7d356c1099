// Stand-in for CameraX's QualitySelector (under R8's short name).
package m5;

import java.util.List;

public final class e_2 {
    public final List qualities;
    public final j0.c_2 fallback;

    public e_2(List qualities, j0.c_2 fallback) {
        this.qualities = qualities;
        this.fallback = fallback;
    }

    /** Whether the camera can record the quality. */
    public static boolean A(u.o_2 cameraInfo, j0.s_2 quality) {
        return cameraInfo.qualities.contains(quality);
    }
}
