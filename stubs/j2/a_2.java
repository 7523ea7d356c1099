// Stand-in (compile-only) for Media3's ad group.
package j2;

import android.net.Uri;

public class a_2 implements j_2 {
    public static i_2 g0;
    public static String Y, Z, a0, b0, c0, d0, e0, f0;

    public a_2(long startTime, int count, int originalCount, int[] states, Uri[] uris, long[] durations,
            long offset, boolean flag) {
    }
}
