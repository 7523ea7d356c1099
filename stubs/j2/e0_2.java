// Stand-in (compile-only) for Media3's live configuration.
package j2;

import androidx.media3.common.Bundleable;

public class e0_2 implements Bundleable {
    public static e0_2 V;
    public static Bundleable.Creator b0;
    public static String W, X, Y, Z, a0;

    /**
     * Ignores its arguments; Media3 keeps them.
     */
    public e0_2(long a, long b, long c, float d, float e) {
    }
}
