// Stand-in (compile-only) for Media3's MediaCodecUtil.
package codec;

public class CodecUtil {
    public static java.util.regex.Pattern PROFILE_PATTERN;

    public static String getAlternativeMimeType(media.Format format) {
        return null;
    }
}
