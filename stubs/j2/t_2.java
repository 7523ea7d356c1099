// Stand-in (compile-only) for Media3's format.
package j2;

import androidx.media3.common.Bundleable;
import androidx.media3.common.PlaybackException;

public class t_2 implements Bundleable {
    public static t_2 z0;
    public static String A0, B0, C0, D0, E0, F0, G0, H0, I0, J0, K0, L0, N0, O0, P0, Q0, R0, S0, T0, U0,
            V0, W0, X0, Y0, Z0, a1, b1, c1, d1, e1, f1;
    public String Q, R, S, Y, a0, b0;
    public int T, U, V, W, c0, g0, h0, j0, m0, o0, p0, q0, r0, s0, t0, v0, w0, x0;
    public long f0;
    public float i0, k0;
    public PlaybackException Z;

    /**
     * Ignores the builder; Media3's Format copies its fields.
     */
    public t_2(s_2 builder) {
    }

    public int b() {
        return 0;
    }

    public static String e(int index) {
        return null;
    }
}
