// Stand-in (compile-only) for Media3's subtitle configuration.
package j2;

import androidx.media3.common.Bundleable;

public class j0_2 implements Bundleable {
    public static Bundleable.Creator e0;
    public static String X, Y, Z, a0, b0, c0, d0;

    public j0_2(i0_2 builder) {
    }
}
