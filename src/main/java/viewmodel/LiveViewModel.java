/*
 * Asks CameraX for the process camera provider and publishes it through a LiveData once the future
 * completes.
 */
package viewmodel;

import android.app.Application;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.MutableLiveData;

import app.calverel.ui.DiagnosticLog;

/**
 * The live screen's state: the camera provider, once it is ready.
 */
public final class LiveViewModel {
    public final MutableLiveData state = new MutableLiveData();

    public LiveViewModel(Application application) {
        try {
            // The provider is posted to the main looper, where the observers get it.
            ProcessCameraProvider.getInstance(application).thenAccept(state::postValue);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("camprovider", e);
        }
    }

    public final MutableLiveData getState() {
        return state;
    }
}
