// Stand-in (compile-only) for CameraX's ImageReaderProxy (under R8's short name).
package w;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface z0_2 {
    int m();

    int l();

    u.e0_2 o();

    u.e0_2 j();

    Surface g();

    int c();

    int d();

    void close();

    void p(y0_2 listener, Executor executor);

    void r();
}
