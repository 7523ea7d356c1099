// Stand-in for CameraX's UseCaseConfigFactory: its nested types the code uses.
package androidx.camera.core.impl;

public final class UseCaseConfigFactory {

    // Stand-in for CameraX's capture type.
    public enum CaptureType {
        VIDEO_CAPTURE
    }
}
