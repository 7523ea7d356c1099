// Stand-in (compile-only) for CameraX's capture session opener.
package camera.internal;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class SessionOpener {
    public SessionOpener(SessionRepository repository, Executor executor, ScheduledExecutorService scheduled, Handler handler) {
    }
}
