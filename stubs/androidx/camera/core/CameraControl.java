// Stand-in for CameraX's CameraControl: its nested types the code uses.
package androidx.camera.core;

/**
 * A class here; CameraX's CameraControl is an interface.
 */
public final class CameraControl {

    // Stand-in (compile-only) for CameraX's OperationCanceledException.
    public static class OperationCanceledException extends Exception {

        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
