// Stand-in (compile-only) for CameraX's VideoEncoderConfig builder.
package encoder;

public class EncoderConfigBuilder {
    public String mimeType;
    public int profile;
    public android.util.Size resolution;
    public int frameRate;
    public int bitrate;
    public profile.Timebase timebase;

    /**
     * Returns null, unlike CameraX, which builds a config.
     */
    public EncoderConfig build() {
        return null;
    }
}
