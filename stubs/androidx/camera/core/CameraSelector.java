// Stand-in for CameraX's CameraSelector: its filters run in order, each
// seeing the whole list the previous one kept.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public final LinkedHashSet filters;

    public CameraSelector(LinkedHashSet filters) {
        this.filters = filters;
    }

    public List a(List cameras) {
        List kept = new ArrayList(cameras);
        for (Object filter : filters) {
            kept = ((CameraFilter) filter).filter(kept);
        }
        return kept;
    }
}
