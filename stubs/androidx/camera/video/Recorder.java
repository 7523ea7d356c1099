// Stand-in for CameraX's Recorder: it holds its media spec in A.
package androidx.camera.video;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.video.internal.encoder.EncoderFactory;

public final class Recorder {
    /** The default encoder factory. */
    public static final EncoderFactory f0 = new EncoderFactory();

    public final AtomicReference A;

    public Recorder(Executor executor, MediaSpec mediaSpec, EncoderFactory videoEncoders, EncoderFactory audioEncoders) {
        // The executor and both encoder factories are ignored here.
        A = new AtomicReference(mediaSpec);
    }

    /** The current value of a held spec. */
    public static Object j(AtomicReference holder) {
        return holder.get();
    }
}
