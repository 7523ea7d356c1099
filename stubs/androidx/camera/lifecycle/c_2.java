// Stand-in for CameraX's ProcessCameraProvider (under R8's short name). The device has two back
// cameras with different qualities and one front camera; binding runs the selector over them.
package androidx.camera.lifecycle;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import j0.s_2;
import u.e1_2;
import u.o_2;
import u.p_2;
import w.y_2;

public final class c_2 {
    public static final List cameras = Arrays.asList(
            new o_2("0", 1, Arrays.asList(s_2.a, s_2.b, s_2.c, s_2.d)),
            new o_2("1", 0, Arrays.asList(s_2.c, s_2.d)),
            new o_2("2", 1, Arrays.asList(s_2.b, s_2.c)));

    public final u.s_2 e = new u.s_2();
    public final ArrayList bound = new ArrayList();
    public final Object a = new Object();
    public Object c;

    /** The provider, ready at once. */
    public static CompletableFuture g(Context context) {
        return CompletableFuture.completedFuture(new c_2());
    }

    /** Binds the use cases to the first camera the selector keeps. */
    public y_2 a(Object owner, p_2 selector, u.h1_2 viewPort, List effects, e1_2... useCases) {
        List kept = selector.a(cameras);
        if (kept.isEmpty()) throw new IllegalArgumentException("No available camera can be found");
        y_2 camera = new y_2((o_2) kept.get(0));
        for (e1_2 useCase : useCases) {
            if (!bound.contains(useCase)) bound.add(useCase);
            useCase.camera = camera;
        }
        return camera;
    }

    /** Binds a use case group (use cases in R, viewport in S). */
    public y_2 b(Object owner, p_2 selector, m5.t_2 group) {
        List useCases = (List) group.R;
        return a(owner, selector, (u.h1_2) group.S, Collections.emptyList(), (e1_2[]) useCases.toArray(new e1_2[0]));
    }

    public boolean c(e1_2 useCase) {
        return bound.contains(useCase);
    }

    /** Sets the camera operating mode. */
    public void d(int mode) {
        e.R = mode;
    }

    public void e(e1_2... useCases) {
        for (e1_2 useCase : useCases) {
            bound.remove(useCase);
            useCase.camera = null;
        }
    }

    public void f() {
        e((e1_2[]) bound.toArray(new e1_2[0]));
    }
}
