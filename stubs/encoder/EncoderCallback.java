// Stand-in (compile-only) for CameraX's EncoderCallback.
package encoder;

public interface EncoderCallback {
}
