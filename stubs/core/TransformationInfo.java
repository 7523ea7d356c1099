// Stand-in (compile-only) for CameraX's SurfaceRequest.TransformationInfo.
package core;

public class TransformationInfo {
    public int rotationDegrees;
}
