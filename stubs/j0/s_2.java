// Stand-in for CameraX's video Quality (under R8's short name).
package j0;

import java.util.Arrays;
import java.util.List;

public final class s_2 {
    public static final s_2 a = new s_2("UHD");
    public static final s_2 b = new s_2("FHD");
    public static final s_2 c = new s_2("HD");
    public static final s_2 d = new s_2("SD");
    public static final s_2 e = new s_2("LOWEST");
    public static final s_2 f = new s_2("HIGHEST");
    /** All six qualities. */
    public static final List h = Arrays.asList(a, b, c, d, e, f);

    public final String name;

    public s_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
