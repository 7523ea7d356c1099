// Stand-in (compile-only) for Media3's analytics media period queue tracker.
package analytics;

import androidx.media3.common.Player;

public class QueueTracker {
    public com.google.common.collect.ImmutableList queue;
    public source.PeriodId playingPeriod;
    public source.PeriodId readingPeriod;
    public source.PeriodId currentPeriod;
    public Object period;

    public static source.PeriodId findCurrent(Player player, com.google.common.collect.ImmutableList queue, source.PeriodId playing, Object period) {
        // Always null here; Media3 finds the player's current period.
        return null;
    }

    public void refresh(Object timeline) {
    }
}
