// Stand-in (compile-only) for Media3's Util.
package util;

public class Util {
    /**
     * Returns 0 here, unlike Media3, which clamps the value into the range from min to max.
     */
    public static long constrainValue(long value, long min, long max) {
        return 0;
    }

    public static void initialize(android.content.Context context) {
    }

    public static void release(Object value) {
    }
}
