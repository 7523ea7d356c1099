// Stand-in (compile-only) for Media3's DefaultAnalyticsCollector.
package analytics;

import androidx.media3.common.Player;

public class EventCollector {
    public Player player;
    public QueueTracker queueTracker;

    public EventTime readingEventTime() {
        return null;
    }

    /**
     * Empty; Media3's collector notifies its listeners instead.
     */
    public void dispatch(EventTime time, int event, Object value) {
    }

    public void onLoadError(int windowIndex, source.PeriodId period, Exception error) {
    }
}
