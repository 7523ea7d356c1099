// Stand-in (compile-only) for CameraX's EncoderProfiles video profile.
package profile;

public class VideoProfile {
    public int codec;
    public String mimeType;
    public int bitrate;
    public int frameRate;
    public int width;
    public int height;
    public int profile;
    public int bitDepth;
    public int chromaSubsampling;
    public int hdrFormat;

    /**
     * Returns null here, unlike CameraX, which builds a profile from these values.
     */
    public static VideoProfile create(int codec, String mimeType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        return null;
    }
}
