package viewmodel;

import android.app.Application;

import androidx.camera.lifecycle.c_2;
import androidx.lifecycle.c0_2;

import app.calverel.ui.DiagnosticLog;

/**
 * The live screen's state: the camera provider, once it is ready.
 */
public final class LiveViewModel {
    public final c0_2 state = new c0_2();

    public LiveViewModel(Application application) {
        try {
            // The provider is posted to the main looper, where the observers get it.
            c_2.g(application).thenAccept(state::j);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("camprovider", e);
        }
    }

    public final c0_2 getState() {
        return state;
    }
}
