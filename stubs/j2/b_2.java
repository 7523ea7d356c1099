// Stand-in (compile-only) for Media3's ad playback state.
package j2;

import androidx.media3.common.Bundleable;

public class b_2 implements Bundleable {
    public static String Y, Z, a0, b0;

    public b_2(Object adsId, a_2[] groups, long firstTime, long secondTime, int skipped) {
    }
}
