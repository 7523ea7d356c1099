// Stand-in for CameraX's VideoRecordEvent: start, status or finalize,
// with the recorded duration.
package androidx.camera.video;

import android.net.Uri;

public final class VideoRecordEvent {
    /**
     * Types are int codes here, while CameraX uses event subclasses.
     */
    public static final int START = 0;
    public static final int STATUS = 1;
    public static final int FINALIZE = 2;

    public final int type;
    public final long recordedDurationNanos;
    public final Uri outputUri;
    /** A finalize event's error, or null. */
    public final Exception error;

    public VideoRecordEvent(int type, long recordedDurationNanos, Uri outputUri, Exception error) {
        this.type = type;
        this.recordedDurationNanos = recordedDurationNanos;
        this.outputUri = outputUri;
        this.error = error;
    }
}
