// Stand-in for CameraX's use case builders (under R8's short name): kind 1 preview, 2 video
// capture; b holds the options, b() builds the config.
package u;

import w.e1_2;
import w.j1_2;

public final class z_2 implements w.b2_2, w.w0_2 {
    public final int a;
    public final e1_2 b = new e1_2();

    public z_2(int kind) {
        a = kind;
    }

    /** The video capture builder over a recorder. */
    public z_2(j0.i0_2 recorder) {
        this(2);
        b.m(w.j_2.e, recorder);
    }

    public j1_2 b() {
        return a == 1 ? new w.k1_2(j1_2.b(b)) : new k0.a_2(j1_2.b(b));
    }
}
