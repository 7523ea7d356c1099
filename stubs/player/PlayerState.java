// Stand-in (compile-only) for Media3's PlaybackInfo.
package player;

public class PlayerState {
    public Info info;

    public static class Info {
        public media.MediaMetadata metadata;
    }
}
