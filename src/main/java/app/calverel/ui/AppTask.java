/*
 * Runs one of several small jobs chosen by the kind number, each casting owner to the object it
 * serves. Kind 17 applies a settled rotation to LiveActivity, 19 records a launch and hands off to
 * LiveActivity, 20 shows the playback clock and reposts itself every second, and 22 loads the
 * gallery's groups. Work that touches views is sent back with runOnUiThread, failures are logged
 * to DiagnosticLog instead of thrown, and unknown kinds do nothing.
 */
package app.calverel.ui;

import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayerImpl;
import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.MainActivity;

/**
 * The app's small tasks, selected by kind; owner is the object it works for.
 */
public final class AppTask implements Runnable {
    public final int kind;
    public final Object owner;

    public AppTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                // A stable new rotation is taken and the camera rebinds for it.
                LiveActivity activity = ((OrientationTracker) owner).activity;
                activity.pendingFlag = false;
                // Rebinds only when the saved rotation differs, so a repeat of the current
                // rotation only clears the flag.
                if (activity.savedRotation != activity.displayRotation) {
                    activity.displayRotation = activity.savedRotation;
                    activity.bindCameraUseCases();
                }
                return;
            }
            case 19: {
                // The app's start tasks, run off the UI thread.
                MainActivity activity = (MainActivity) owner;
                try {
                    RateTracker.getInstance(activity).recordLaunch(activity);
                    // LiveActivity is started and MainActivity finished only after the launch was
                    // recorded without error, and both happen on the UI thread.
                    activity.runOnUiThread(() -> {
                        activity.startActivity(new Intent(activity, LiveActivity.class));
                        activity.finish();
                    });
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("app tasks", e);
                    // On failure the exception goes to ActionTask kind 1 on the UI thread instead,
                    // with this task passed along.
                    activity.runOnUiThread(new ActionTask(1, e, this));
                }
                return;
            }
            case 20: {
                // The time on screen: the clip's recording time plus the player's position.
                com.jaldario.ap.calverel.PlaybackActivity activity = (com.jaldario.ap.calverel.PlaybackActivity) owner;
                try {
                    ExoPlayerImpl player = activity.player;
                    if (player != null) {
                        // mediaItems were built in this list's order.
                        boolean emergencyOnly = activity.getIntent().getBooleanExtra("SELECTED_ONLY_EMERGENCY_VIDEOS", false);
                        // The current media item's index picks the clip, so the list is requested
                        // with the same emergency filter the player's items were built from.
                        recordings.RecordingClip clip = (recordings.RecordingClip) app.calverel.core.RecordingsManager
                                .getInstance(activity.getApplicationContext())
                                .getRecordings(activity.getApplicationContext(), !emergencyOnly).get(player.getCurrentMediaItemIndex());
                        // Adds the position read from the player, in ms, to the clip's start; e.g.
                        // a clip started at 12:00:00 and 90000 ms in shows 12:01:30. A clip whose
                        // name had no time has recordingTime 0, giving a time near the epoch.
                        String text = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                                .format(new java.util.Date(clip.recordingTime + player.r(player.k0)));
                        activity.runOnUiThread(new ActionTask(2, text, this));
                    }
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("playback time", e);
                }
                // Reposts itself every 1000 ms, even after an error or while no player exists, for
                // as long as the activity's handler is set; clearing handler ends the loop.
                if (activity.handler != null) activity.handler.postDelayed(this, 1000);
                return;
            }
            case 22: {
                // The gallery's groups load off the UI thread; the list is told on the UI thread.
                com.jaldario.ap.calverel.VideoGalleryActivitiy activity = (com.jaldario.ap.calverel.VideoGalleryActivitiy) owner;
                try {
                    // The groups are computed and assigned here, before the notify is posted, so
                    // the adapter reads the new list when it is told.
                    activity.videos = app.calverel.core.RecordingsManager.getInstance(activity.getApplicationContext())
                            .groupRecordings(activity, activity.showAllVideos);
                    activity.runOnUiThread(() -> activity.adapter.observable.notifyChanged());
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("gallery load", e);
                }
                return;
            }
            default:
                return;
        }
    }
}
