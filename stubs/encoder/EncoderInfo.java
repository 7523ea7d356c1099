// Stand-in (compile-only) for CameraX's VideoEncoderInfo.
package encoder;

public class EncoderInfo {
    public static EncoderInfo from(EncoderConfig config) throws InvalidConfigException {
        return null;
    }

    /**
     * Null here; CameraX returns the codec's bitrate range.
     */
    public android.util.Range getSupportedBitrateRange() {
        return null;
    }
}
