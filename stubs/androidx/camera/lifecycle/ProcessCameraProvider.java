// Stand-in for CameraX's ProcessCameraProvider. The device has two back
// cameras with different qualities and one front camera; binding runs the selector over them.
package androidx.camera.lifecycle;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import androidx.camera.core.CameraX;
import androidx.camera.core.ViewPort;
import androidx.camera.video.Quality;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInternal;

public final class ProcessCameraProvider {
    public static final List cameras = Arrays.asList(
            new CameraInfo("0", 1, Arrays.asList(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD)),
            new CameraInfo("1", 0, Arrays.asList(Quality.HD, Quality.SD)),
            new CameraInfo("2", 1, Arrays.asList(Quality.FHD, Quality.HD)));

    public final CameraX cameraX = new CameraX();
    public final ArrayList bound = new ArrayList();
    public final Object a = new Object();
    public Object c;

    /** The provider, ready at once. */
    public static CompletableFuture getInstance(Context context) {
        // Each call makes a new provider with its own bound list, while CameraX shares one
        // provider per process.
        return CompletableFuture.completedFuture(new ProcessCameraProvider());
    }

    /** Binds the use cases to the first camera the selector keeps. */
    public CameraInternal bindToLifecycle(Object owner, CameraSelector selector, ViewPort viewPort, List effects, UseCase... useCases) {
        List kept = selector.a(cameras);
        if (kept.isEmpty()) throw new IllegalArgumentException("No available camera can be found");
        CameraInternal camera = new CameraInternal((CameraInfo) kept.get(0));
        // The owner, view port and effects are ignored, and a use case bound before is simply
        // pointed at the new camera, while CameraX ties binding to the owner's lifecycle.
        for (UseCase useCase : useCases) {
            if (!bound.contains(useCase)) bound.add(useCase);
            useCase.camera = camera;
        }
        return camera;
    }

    /** Binds a use case group. */
    public CameraInternal bindToLifecycle(Object owner, CameraSelector selector, UseCaseGroup group) {
        return bindToLifecycle(owner, selector, group.viewPort, Collections.emptyList(), (UseCase[]) group.useCases.toArray(new UseCase[0]));
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    /** Sets the camera operating mode. */
    public void setCameraOperatingMode(int mode) {
        cameraX.R = mode;
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.remove(useCase);
            useCase.camera = null;
        }
    }

    public void unbindAll() {
        unbind((UseCase[]) bound.toArray(new UseCase[0]));
    }
}
