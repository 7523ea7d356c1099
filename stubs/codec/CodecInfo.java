// Stand-in (compile-only) for Media3's MediaCodecInfo.
package codec;

public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(media.Format format, boolean strict) {
        return false;
    }
}
