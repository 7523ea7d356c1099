/*
 * Dispatches a click on the live screen by the mode fixed at construction, so one class serves
 * several buttons. Modes 0 and 5 both start a manual recording, 4 and 7 both handle the emergency
 * button, and any other mode stops and opens the gallery.
 */
package app.calverel.ui;

import android.view.View;

import com.jaldario.ap.calverel.CameraSettingsActivity;
import com.jaldario.ap.calverel.LiveActivity;
import com.jaldario.ap.calverel.R;
import com.jaldario.ap.calverel.VideoGalleryActivitiy;

public final class LiveClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveActivity activity;

    public LiveClickListener(LiveActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        LiveActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.startManualRecording();
                return;
            case 1:
                // stopThenOpen is used for both screen changes; here it opens the camera settings.
                activity.stopThenOpen(CameraSettingsActivity.class);
                return;
            case 2:
                activity.cancelPendingRecord();
                return;
            case 3:
                // The announce panel is hidden before recording starts, so it is gone even if
                // starting throws.
                activity.findViewById(R.id.recordingAnnouncePanel).setVisibility(View.GONE);
                activity.startManualRecording();
                return;
            case 4:
                activity.onEmergencyClicked();
                return;
            case 5:
                activity.startManualRecording();
                return;
            case 6:
                try {
                    // Recording stops before the flag and buttons change; if stopActiveRecording
                    // throws, they are left as they were and the error is logged.
                    activity.recordStarting = false;
                    activity.stopActiveRecording(true);
                    activity.isRecording = false;
                    activity.updateRecordingPanel(false);
                    activity.animateRecordingIcon(false);
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("stopman", e);
                }
                return;
            case 7:
                activity.onEmergencyClicked();
                return;
            default:
                // Negative modes land here too, so an unknown value opens the gallery rather than
                // doing nothing.
                activity.stopThenOpen(VideoGalleryActivitiy.class);
        }
    }
}
