// Stand-in (compile-only) for Media3's heart rating.
package j2;

import androidx.media3.common.Bundleable;

public class u_2 implements Bundleable {
    public static String U, V;

    public u_2() {
    }

    public u_2(boolean flag) {
    }
}
