// Stand-in (compile-only) for Media3's PlaybackParameters.
package media;

public class PlaybackParameters {
}
