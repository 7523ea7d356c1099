// Stand-in for CameraX's UseCaseConfig option keys.
package androidx.camera.core.impl;

public interface UseCaseConfig {
    String OPTION_CAPTURE_TYPE = "useCase.captureType";
    String OPTION_TARGET_FRAME_RATE = "useCase.targetFrameRate";

    // Stand-in for CameraX's UseCaseConfig builder interface.
    public interface Builder {
    }
}
