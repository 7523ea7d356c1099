// Stand-in (compile-only) for Media3's AudioAttributes.
package media;

public class AudioAttributes {
}
