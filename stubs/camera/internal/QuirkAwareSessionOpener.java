// Stand-in (compile-only) for CameraX's quirk-aware capture session opener.
package camera.internal;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class QuirkAwareSessionOpener extends SessionOpener {
    public QuirkAwareSessionOpener(Handler handler, compat.Quirks cameraQuirks, compat.Quirks deviceQuirks, SessionRepository repository, Executor executor, ScheduledExecutorService scheduled) {
        super(repository, executor, scheduled, handler);
    }
}
