// Stand-in (compile-only) for a Media3 format-changed analytics event.
package analytics;

public class FormatChangedEvent {
    public FormatChangedEvent(EventTime time, media.TrackFormat format, player.DecoderInfo decoder, int kind) {
    }
}
