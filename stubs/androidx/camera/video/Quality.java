// Stand-in for CameraX's video Quality.
package androidx.camera.video;

import java.util.Arrays;
import java.util.List;

public final class Quality {
    public static final Quality UHD = new Quality("UHD");
    public static final Quality FHD = new Quality("FHD");
    public static final Quality HD = new Quality("HD");
    public static final Quality SD = new Quality("SD");
    public static final Quality LOWEST = new Quality("LOWEST");
    public static final Quality HIGHEST = new Quality("HIGHEST");
    /** All six qualities. */
    public static final List h = Arrays.asList(UHD, FHD, HD, SD, LOWEST, HIGHEST);

    public final String name;

    public Quality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
