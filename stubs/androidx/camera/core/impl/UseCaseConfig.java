// Stand-in for CameraX's UseCaseConfig option keys.
package androidx.camera.core.impl;

public interface UseCaseConfig {
    String P = "useCase.captureType";
    String M = "useCase.targetFrameRate";

    // Stand-in for CameraX's UseCaseConfig builder interface.
    public interface Builder {
    }
}
