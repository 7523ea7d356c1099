// Stand-in for AndroidX's build-version and precondition helpers (under R8's short name).
package u;

import android.os.Build;

public final class c_2 {

    /** API 33 or newer. */
    public static boolean x() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static void k(boolean condition) {
    }

    /** State check. */
    public static void m(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
