// Stand-in (compile-only) for Media3's Tracks.
package media;

public class Tracks {
}
