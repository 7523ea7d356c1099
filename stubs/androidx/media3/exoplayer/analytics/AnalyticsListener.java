// Stand-in for Media3's AnalyticsListener: its nested types the code uses.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;

public final class AnalyticsListener {

    // Stand-in (compile-only) for Media3's AnalyticsListener.Events.
    public static class Events {
        /**
         * Arguments ignored; Media3 keeps the flags and times.
         */
        public Events(FlagSet flags, Object times) {
        }
    }
}
