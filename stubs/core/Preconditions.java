// Stand-in (compile-only) for AndroidX's Preconditions.
package core;

public class Preconditions {
    public static void checkState(boolean state) {
    }

    public static Object checkNotNull(Object value) {
        return null;
    }
}
