// Stand-in (compile-only) for Media3's DRM configuration.
package j2;

import androidx.media3.common.Bundleable;

public class c0_2 implements Bundleable {
    public static String Y, Z, a0, b0, c0, d0, e0, f0;
    public static Bundleable.Creator g0;

    public c0_2(b0_2 builder) {
    }
}
