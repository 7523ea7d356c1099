// Stand-in for androidx.media3.exoplayer.analytics.AnalyticsListener (the parts the app calls).
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;

public final class AnalyticsListener {

    // Stand-in (compile-only) for Media3's AnalyticsListener.Events.
    public static class Events {
        public Events(FlagSet flags, Object times) {
        }
    }
}
