// Stand-in (compile-only) for Media3's ad group.
package j2;

import android.net.Uri;
import androidx.media3.common.Bundleable;

public class a_2 implements Bundleable {
    public static Bundleable.Creator g0;
    public static String Y, Z, a0, b0, c0, d0, e0, f0;

    /**
     * Ignores every argument; Media3's AdGroup stores them.
     */
    public a_2(long startTime, int count, int originalCount, int[] states, Uri[] uris, long[] durations,
            long offset, boolean flag) {
    }
}
