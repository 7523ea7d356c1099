// Stand-in (compile-only) for Media3's colour info.
package j2;

import androidx.media3.common.Bundleable;

public class l_2 implements Bundleable {
    public static app.bundle.MultiFactory e0;
    public static String Y, Z, a0, b0, c0, d0;

    public l_2(int a, int b, int c, byte[] d, int e, int f) {
    }
}
