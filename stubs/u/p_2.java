// Stand-in for CameraX's CameraSelector (under R8's short name): its filters run in order, each
// seeing the whole list the previous one kept.
package u;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class p_2 {
    public final LinkedHashSet filters;

    public p_2(LinkedHashSet filters) {
        this.filters = filters;
    }

    public List a(List cameras) {
        List kept = new ArrayList(cameras);
        for (Object filter : filters) {
            kept = ((n_2) filter).a(kept);
        }
        return kept;
    }
}
