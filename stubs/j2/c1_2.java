// Stand-in (compile-only) for Media3's rating.
package j2;

import androidx.media3.common.Bundleable;

public class c1_2 {
    public static String Q;
    public static Bundleable.Creator R;
}
