// Stand-in for androidx.camera.core.impl.UseCaseConfigFactory (the parts the app calls).
package androidx.camera.core.impl;

public final class UseCaseConfigFactory {

    // Stand-in for CameraX's capture type.
    public enum CaptureType {
        VIDEO_CAPTURE
    }
}
