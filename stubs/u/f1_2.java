// Stand-in for CameraX's UseCaseGroup builder (under R8's short name): a viewport and use cases.
package u;

import java.util.ArrayList;

public final class f1_2 {
    public h1_2 a;
    public final ArrayList b = new ArrayList();

    /** The group: use cases in R, viewport in S. */
    public m5.t_2 a() {
        return new m5.t_2(new ArrayList(b), a);
    }
}
