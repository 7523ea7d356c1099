/*
 * Handles values from a consumer callback by kind; kind 3 turns LiveActivity's recorder events
 * into its recording state. A start marks recording and updates the panel and icon, status events
 * track elapsed time and end the clip after 60 s, and every other event type makes the activity
 * refresh its state. Errors are logged, never thrown back to the recorder.
 */
package app.calverel.ui;

import com.jaldario.ap.calverel.LiveActivity;

import androidx.camera.video.VideoRecordEvent;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The app's event consumers, selected by kind; owner is the object it works for.
 */
public final class EventConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    public EventConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 3: {
                // The recorder's events for the live screen. Clips are 60 s: the clip is closed
                // with recordStarting left true, so its finalize starts the next one.
                LiveActivity activity = (LiveActivity) owner;
                VideoRecordEvent event = (VideoRecordEvent) value;
                try {
                    if (event.type == VideoRecordEvent.START) {
                        activity.isRecording = true;
                        activity.updateRecordingPanel(false);
                        activity.animateRecordingIcon(true);
                    } else if (event.type == VideoRecordEvent.STATUS) {
                        // Converts the event's nanoseconds to ms, e.g. 60000000000 ns becomes
                        // 60000 ms, which reaches the limit checked below.
                        activity.recordingElapsedMs = TimeUnit.NANOSECONDS.toMillis(event.recordedDurationNanos);
                        activity.animateRecordingIcon(true);
                        if (activity.recordingElapsedMs >= 60000L) {
                            activity.stopActiveRecording(false);
                        }
                    } else {
                        // Every event that is neither start nor status lands here, including the
                        // one that ends a clip.
                        LiveActivity.refreshRecordingState(activity);
                    }
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("recevent", e);
                }
                return;
            }
            default:
                return;
        }
    }
}
