// Stand-in for Media3's media metadata (passed to the player listener).
package androidx.media3.common;

import j2.b1;
import j2.i_2;
import j2.j_2;
import j2.m0_2;

public class MediaMetadata implements j_2 {
    public static MediaMetadata y0;
    public static i_2 g1;
    public static String z0, A0, B0, C0, D0, E0, F0, G0, H0, I0, J0, K0, L0, M0, N0, O0, P0, Q0, R0, S0,
            T0, U0, V0, W0, X0, Y0, Z0, a1, b1, c1, d1, e1, f1;

    public MediaMetadata() {
    }

    public MediaMetadata(m0_2 builder) {
    }
}
