// Stand-in (compile-only) for CameraX's SurfaceOutput.
package processing;

public class SurfaceOutput {
    public void updateTransformation(int rotationDegrees, int mirroring) {
    }
}
