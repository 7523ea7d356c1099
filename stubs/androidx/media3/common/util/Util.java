// Stand-in (compile-only) for Media3's Util (a = SDK level).
package androidx.media3.common.util;

public final class Util {
    public static int a;
}
