// Stand-in (compile-only) for Media3's player holding its analytics collector.
package player;

public class PlayerHandle {
    public analytics.EventSink analytics;
}
