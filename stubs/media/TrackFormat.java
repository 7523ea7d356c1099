// Stand-in (compile-only) for Media3's Format.
package media;

public class TrackFormat {
}
