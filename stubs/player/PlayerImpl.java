// Stand-in (compile-only) for Media3's ExoPlayerImpl.
package player;

public class PlayerImpl {
    public static int instanceCount;
}
