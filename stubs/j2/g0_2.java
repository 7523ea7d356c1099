// Stand-in (compile-only) for Media3's request metadata.
package j2;

import androidx.media3.common.Bundleable;

public class g0_2 implements Bundleable {
    public static g0_2 T;
    public static Bundleable.Creator X;
    public static String U, V, W;

    public g0_2(m5.t_2 builder) {
    }
}
