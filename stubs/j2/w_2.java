// Stand-in (compile-only) for Media3's ads configuration.
package j2;

import androidx.media3.common.Bundleable;

public class w_2 implements Bundleable {
    public static String S;
    public static Bundleable.Creator T;

    public w_2(m5.l_2 holder) {
    }
}
