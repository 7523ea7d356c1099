// Stand-in for CameraX's video Quality.
package androidx.camera.video;

import java.util.Arrays;
import java.util.List;

public final class Quality {
    public static final Quality a = new Quality("UHD");
    public static final Quality b = new Quality("FHD");
    public static final Quality c = new Quality("HD");
    public static final Quality d = new Quality("SD");
    public static final Quality e = new Quality("LOWEST");
    public static final Quality f = new Quality("HIGHEST");
    /** All six qualities. */
    public static final List h = Arrays.asList(a, b, c, d, e, f);

    public final String name;

    public Quality(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
