/*
 * Completes a waiting completer once a capture result shows the state it was waiting for, and kind
 * picks which of two cases applies. For kind 0 the target is a TorchControl, and its completer is
 * released only when the request's flash mode agrees with torchEnabled. For any other kind the
 * target is a Camera2CameraControl, and its stored callback is taken only if its hashCode equals
 * the Integer that the request's TagBundle holds under the "Camera2CameraControl" key. Both
 * branches return false.
 */
package camera.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;

/**
 * Capture result callback that completes a pending request once a matching result arrives;
 * the behaviour is chosen by {@link #kind}.
 */
public final class CaptureResultListener implements CaptureCallback {

    public final int kind;
    public final Object target;

    public CaptureResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        switch (kind) {
            case 0:
                {
                    TorchControl this0 = (TorchControl) target;

                    // With no torch change waiting there is nothing to complete.
                    if (this0.torchCompleter == null) {
                        return false;
                    }

                    // The flash mode is read from the request that produced this result, and a
                    // null value counts as off.
                    Integer flashMode = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
                    // Flash mode 2 is torch
                    boolean torchOn = (flashMode != null && flashMode.intValue() == 2);

                    // If the mode does not yet match torchEnabled, the completer stays set so that
                    // a later result can complete it.
                    if (torchOn == this0.torchEnabled) {
                        this0.torchCompleter.b(null);
                        this0.torchCompleter = null;
                    }

                    return false;
                }
            default:
                {
                    Camera2CameraControl this1 = (Camera2CameraControl) target;

                    Object tag;
                    Integer requestId;
                    z0.i_2 callback;

                    // The conditions short-circuit in order, so tag and requestId are assigned
                    // only when the earlier checks pass; for example, a result tagged with
                    // something other than a TagBundle leaves callback null.
                    if (this1.g != null
                    && (tag = totalCaptureResult.getRequest().getTag()) instanceof TagBundle
                    && (requestId = (Integer) ((TagBundle) tag).a("Camera2CameraControl")) != null
                    && requestId.equals(this1.g.hashCode())) {
                        callback = this1.g;
                        // Clearing the field before b is called makes g null, so a later result
                        // carrying the same tag fails the first check and cannot complete the
                        // callback again.
                        this1.g = null;
                    } else {
                        callback = null;
                    }

                    if (callback != null) {
                        callback.b(null);
                    }

                    return false;
                }
        }
    }
}
