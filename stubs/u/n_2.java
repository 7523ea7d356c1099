// Stand-in for CameraX's CameraFilter interface (under R8's short name).
package u;

import java.util.List;

public interface n_2 {
    /** The default filter identifier. */
    w.g_2 a = new w.g_2();

    /** Keeps the cameras (u.o_2) that pass the filter, in order. */
    List a(List cameras);

    w.g_2 b();
}
