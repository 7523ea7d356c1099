// Stand-in (compile-only) for Media3's AnalyticsListener (under R8's short name).
package r2;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * All abstract, some without arguments; Media3's are empty defaults taking an EventTime.
 */
public interface c_2 {
    void o(b_2 time, Timeline timeline);

    void K();

    void X();

    void b0();

    void W(b_2 time, Tracks tracks);

    void Z();

    void r0(b_2 time, PlaybackException metadata);

    void d();

    void o0();

    void r(b_2 time, AudioAttributes attributes);

    void U(b_2 time, VideoSize size);

    void l0();

    void T(j2.b1 player, AnalyticsListener.Events events);
}
