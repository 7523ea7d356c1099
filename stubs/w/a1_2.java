// Stand-in for CameraX's lens-facing camera filter (under R8's short name).
package w;

import java.util.ArrayList;
import java.util.List;

import u.n_2;
import u.o_2;

public final class a1_2 implements n_2 {
    /** 0 front, 1 back. */
    public final int lensFacing;

    public a1_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List a(List cameras) {
        ArrayList kept = new ArrayList();
        for (Object camera : cameras) {
            if (((o_2) camera).lensFacing == lensFacing) kept.add(camera);
        }
        return kept;
    }

    @Override
    public g_2 b() {
        return n_2.a;
    }
}
