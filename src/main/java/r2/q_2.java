package r2;

import androidx.camera.lifecycle.c_2;
import androidx.lifecycle.d0_2;

import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.RecordingTask;

import com.jaldario.ap.calverel.LiveActivity;

/**
 * The app's value observers, selected by kind; R is the owner.
 */
public final class q_2 implements d0_2 {
    public final int kind;
    public final Object R;
    public final boolean autoPip;

    public q_2(int kind, Object owner, boolean autoPip) {
        this.kind = kind;
        this.R = owner;
        this.autoPip = autoPip;
    }

    @Override
    public final void X(Object value) {
        switch (kind) {
            case 4: {
                // The camera provider is ready: bind, and with auto PiP enter picture-in-picture.
                LiveActivity activity = (LiveActivity) R;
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
