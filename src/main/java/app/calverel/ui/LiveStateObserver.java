/*
 * Observer of a lifecycle value chosen by kind; for kind 4 the value is the ProcessCameraProvider,
 * which is stored on LiveActivity before its camera use cases are bound. Errors are logged rather
 * than thrown.
 */
package app.calverel.ui;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import com.jaldario.ap.calverel.LiveActivity;

/**
 * The app's value observers, selected by kind; owner is the object it works for.
 */
public final class LiveStateObserver implements Observer {
    public final int kind;
    public final Object owner;
    /**
     * Fixed at construction, so a setting change made after the observer exists does not affect
     * it.
     */
    public final boolean autoPip;

    public LiveStateObserver(int kind, Object owner, boolean autoPip) {
        this.kind = kind;
        this.owner = owner;
        this.autoPip = autoPip;
    }

    @Override
    public final void X(Object value) {
        switch (kind) {
            case 4: {
                // The camera provider is ready: bind, and with auto PiP enter picture-in-picture.
                LiveActivity activity = (LiveActivity) owner;
                try {
                    activity.cameraProvider = (ProcessCameraProvider) value;
                    activity.bindCameraUseCases();
                    if (autoPip && activity.hasPipFeature()) {
                        // Posted to the preview view, so RecordingTask kind 4 runs later on the UI
                        // thread, after binding has returned; it is skipped when the device lacks
                        // the picture-in-picture feature.
                        activity.previewView.post(new RecordingTask(activity, 4));
                    }
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logError("camprovider", e);
                }
                return;
            }
            default:
                return;
        }
    }
}
