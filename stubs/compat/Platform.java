// Stand-in (compile-only) for Media3's Util.SDK_INT.
package compat;

public class Platform {
    public static int SDK_LEVEL;
}
