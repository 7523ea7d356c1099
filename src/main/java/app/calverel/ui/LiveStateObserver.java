package app.calverel.ui;

import androidx.camera.lifecycle.c_2;
import androidx.lifecycle.d0_2;

import com.jaldario.ap.calverel.LiveActivity;

/**
 * The app's value observers, selected by kind; owner is the object it works for.
 */
public final class LiveStateObserver implements d0_2 {
    public final int kind;
    public final Object owner;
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
                    activity.cameraProvider = (c_2) value;
                    activity.bindCameraUseCases();
                    if (autoPip && activity.hasPipFeature()) {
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
