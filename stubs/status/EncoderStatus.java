// Stand-in (compile-only) for CameraX's encoder state.
package status;

public class EncoderStatus {
}
