// Stand-in (compile-only) for Media3's Format.
package media;

public class Format {
    public String sampleMimeType;
    public ColorInfo colorInfo;
}
