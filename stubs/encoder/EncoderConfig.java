// Stand-in (compile-only) for CameraX's VideoEncoderConfig.
package encoder;

public class EncoderConfig {
    public int bitrate;

    public static EncoderConfigBuilder builder() {
        return null;
    }
}
