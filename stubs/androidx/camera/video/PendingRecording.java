// Stand-in for CameraX's PendingRecording: context a, recorder b, output
// options (MediaStoreOutputOptions or FileOutputOptions) c, audio f.
package androidx.camera.video;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class PendingRecording {
    public final Context a;
    public final Recorder b;
    public final Object c;
    public boolean f;

    public PendingRecording(Context context, Recorder recorder, Object output) {
        a = context;
        b = recorder;
        c = output;
    }

    /** Starts the recording; its events (VideoRecordEvent) go to the consumer on the executor. */
    public Recording start(Executor executor, Consumer consumer) {
        // Unlike CameraX, a second start while a clip is running is not refused here.
        return new Recording(c, executor, consumer);
    }
}
