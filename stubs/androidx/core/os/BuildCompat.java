// Stand-in for AndroidX's BuildCompat.
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {
    /** API 33 or newer. */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
