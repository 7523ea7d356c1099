// Stand-in for Media3's player listener; every callback does nothing unless overridden.
package j2;

import java.util.List;

public interface y0_2 {
    default void a() {}
    default void A(w0_2 playbackParameters) {}
    default void B(x0_2 commands) {}
    default void C(boolean shuffleModeEnabled) {}
    default void E(l2.c_2 cues) {}
    default void G(List cues) {}
    default void I(k0_2 mediaItem, int reason) {}
    default void J(int playbackState, boolean playWhenReady) {}
    default void K(int reason, boolean flag) {}
    default void M(q2.m_2 error) {}
    default void O(u1_2 videoSize) {}
    default void P(n_2 deviceInfo) {}
    default void Q(boolean isLoading) {}
    default void c(p1_2 parameters) {}
    default void d(int repeatMode) {}
    /** Playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void e(int playbackState) {}
    default void h(int reason) {}
    default void j(p0_2 metadata) {}
    /** A playback error. */
    default void l(q2.m_2 error) {}
    default void o(n0_2 metadata) {}
    default void q(boolean playWhenReady) {}
    default void r(int reason, a1_2 oldPosition, a1_2 newPosition) {}
    default void s(r1_2 tracks) {}
    default void t(int reason, int count) {}
    default void u(u0_2 timeline) {}
    default void v(int repeatCount) {}
    default void w(e_2 audioAttributes) {}
    default void x() {}
    default void y(boolean isPlaying) {}
    default void z() {}
}
