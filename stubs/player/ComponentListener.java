// Stand-in (compile-only) for Media3's ExoPlayerImpl component listener.
package player;

public class ComponentListener {
    public PlayerCore core;
}
