// Stand-in (compile-only) for Media3's ExoPlayerImpl.
package player;

public class PlayerCore {
    public media.TrackFormat primaryFormat;
    public media.TrackFormat secondaryFormat;
    public Object analytics;

    /**
     * Returns null here; Media3's player always gives a timeline, empty when there is no media.
     */
    public Object currentTimeline() {
        return null;
    }
}
