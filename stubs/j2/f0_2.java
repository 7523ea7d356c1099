// Stand-in (compile-only) for Media3's local configuration.
package j2;

import android.net.Uri;
import androidx.media3.common.Bundleable;

public class f0_2 implements Bundleable {
    public static Bundleable.Creator h0;
    public static String Z, a0_3, b0, c0, d0, e0, f0, g0;

    /**
     * Ignores every argument; Media3 stores each one.
     */
    public f0_2(Uri uri, String mimeType, c0_2 drm, w_2 ads, c7.n0_2 streamKeys, String cacheKey,
            c7.n0_2 subtitles, Object tag, long time) {
    }
}
