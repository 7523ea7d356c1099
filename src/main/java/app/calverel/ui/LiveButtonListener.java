/*
 * Click listener for LiveActivity chosen by kind; kind 1 moves to the next camera. The shared
 * settings model from AppConfig is changed in place, saved back, and then the activity's recording
 * state is reset, so the new index is stored before the reset reads it.
 */
package app.calverel.ui;

import android.content.Context;
import android.view.View;

import com.jaldario.ap.calverel.LiveActivity;

import settings.AppConfig;
import settings.CameraSettingsModel;

/**
 * The app's click listeners, selected by kind.
 */
public final class LiveButtonListener implements View.OnClickListener {
    public final LiveActivity activity;
    public final int kind;
    public final AppConfig config;

    public LiveButtonListener(LiveActivity activity, int kind, AppConfig config) {
        this.activity = activity;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Switch camera: the next one of the cameras CameraFilter counted, then rebind.
                try {
                    Context ctx = activity.getApplicationContext();
                    CameraSettingsModel s = config.getSettings(ctx);
                    // Wraps around the count, e.g. index 1 of 2 cameras becomes 0; a cameraCount
                    // of 0 throws ArithmeticException, which is logged and nothing is saved.
                    s.selectedCameraIndex = (s.selectedCameraIndex + 1) % s.cameraCount;
                    config.saveCameraSettings(ctx, s);
                    activity.resetRecordingState();
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("switchcam", e);
                }
                return;
            }
            default:
                return;
        }
    }
}
