/*
 * Completes its completer with null when a capture result matches the stored frame number
 * according to CameraController.isMatchingResult. It reports true only on a match and false for
 * every other result.
 */
package camera.internal;

import android.hardware.camera2.TotalCaptureResult;

import futures.Completer;

public final class CaptureFrameCompleter implements CaptureCallback {
    public final long frameNumber;
    public final Completer completer;

    public CaptureFrameCompleter(long frameNumber, Completer completer) {
        this.frameNumber = frameNumber;
        this.completer = completer;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        if (CameraController.isMatchingResult(result, frameNumber)) {
            completer.set(null);
            return true;
        }
        return false;
    }
}
