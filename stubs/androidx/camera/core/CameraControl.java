// Stand-in for androidx.camera.core.CameraControl (the parts the app calls).
package androidx.camera.core;

public final class CameraControl {

    // Stand-in (compile-only) for CameraX's OperationCanceledException.
    public static class OperationCanceledException extends Exception {

        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
