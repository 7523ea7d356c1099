// Stand-in (compile-only) for Media3's ColorInfo.
package media;

public class ColorInfo {
    public static ColorInfo DEFAULT;
    public int colorTransfer;
}
