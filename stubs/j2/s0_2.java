// Stand-in (compile-only) for Media3's percentage rating.
package j2;

import androidx.media3.common.Bundleable;

public class s0_2 implements Bundleable {
    public static String T;

    public s0_2() {
    }

    public s0_2(float value) {
    }
}
