// Stand-in (compile-only) for Media3's MediaMetadata.
package media;

public class MediaMetadata {
}
