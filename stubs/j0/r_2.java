// Stand-in for CameraX's PendingRecording (under R8's short name): context a, recorder b, output
// options (j0.p_2 or j0.o_2) c, audio f.
package j0;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class r_2 {
    public final Context a;
    public final i0_2 b;
    public final Object c;
    public boolean f;

    public r_2(Context context, i0_2 recorder, Object output) {
        a = context;
        b = recorder;
        c = output;
    }

    /** Starts the recording; its events (j0.t0_2) go to the consumer on the executor. */
    public k0_2 a(Executor executor, Consumer consumer) {
        return new k0_2(c, executor, consumer);
    }
}
