// Stand-in (compile-only) for Media3's clipping configuration.
package j2;

import androidx.media3.common.Bundleable;

public class z_2 implements Bundleable {
    public static z_2 V;
    public static Bundleable.Creator b0;
    public static String W, X, Y, Z, a0;
    public long Q, R;
    public boolean S, T, U;
}
