// Stand-in for Media3's analytics collector: V holds the analytics listeners the player also tells.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;

public class DefaultAnalyticsCollector {
    public final m2.p_2<Player.Listener> V = new m2.p_2<>();
    public Object U;

    public DefaultAnalyticsCollector() {
    }

    /**
     * The clock is ignored, unlike Media3's collector.
     */
    public DefaultAnalyticsCollector(Clock clock) {
    }
}
