// Stand-in (compile-only) for CameraX's encoder surface input.
package encoder;

public class SurfaceInput {
}
