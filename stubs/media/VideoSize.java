// Stand-in (compile-only) for Media3's VideoSize.
package media;

public class VideoSize {
    public static VideoSize EMPTY;
}
