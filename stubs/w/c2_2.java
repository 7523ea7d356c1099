// Stand-in for CameraX's UseCaseConfig option keys (under R8's short name).
package w;

public interface c2_2 {
    String P = "useCase.captureType";
    String M = "useCase.targetFrameRate";
}
