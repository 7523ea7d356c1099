// Stand-in for Media3's media metadata (passed to the player listener).
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;
import j2.b1;
import j2.c1_2;

public class MediaMetadata implements Bundleable {
    public static MediaMetadata y0;
    public static Bundleable.Creator g1;
    public static String z0, A0, B0, C0, D0, E0, F0, G0, H0, I0, J0, K0, L0, M0, N0, O0, P0, Q0, R0, S0,
            T0, U0, V0, W0, X0, Y0, Z0, a1, b1, c1, d1, e1, f1;

    public MediaMetadata() {
    }

    /**
     * The builder's fields are ignored, unlike Media3, which copies them into the metadata.
     */
    public MediaMetadata(MediaMetadata.Builder builder) {
    }

    // Stand-in (compile-only) for Media3's media metadata builder.
    public static class Builder {
        public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
        public c1_2 h, i;
        public byte[] j;
        public Integer k;
        public Uri l;
        public int m, n, o, r, s, t, u, v, w, A, B, F;
        public boolean p, q;
        public Bundle G;
    }
}
