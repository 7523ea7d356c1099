// Stand-in for CameraX's Recorder (under R8's short name): it holds its media spec in A.
package j0;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class i0_2 {
    /** The default encoder factory. */
    public static final h3.l_2 f0 = new h3.l_2();

    public final AtomicReference A;

    public i0_2(Executor executor, e_2 mediaSpec, h3.l_2 videoEncoders, h3.l_2 audioEncoders) {
        A = new AtomicReference(mediaSpec);
    }

    /** The current value of a held spec. */
    public static Object j(AtomicReference holder) {
        return holder.get();
    }
}
