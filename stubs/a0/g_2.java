// Stand-in for library statics R8 merged under one short name: precondition checks, a permission
// check, the default executor and a bundle-list helper.
package a0;

import android.content.Context;

public class g_2 {
    public static a_2 v() {
        return null;
    }

    /** Not-null check. */
    public static Object k(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Argument check. */
    public static void e(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** State check. */
    public static void m(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static c7.f1_2 y(j2.i_2 creator, java.util.List bundles) {
        return null;
    }

    /** Permission check. */
    public static int l(Context ctx, String permission) {
        return ctx.checkSelfPermission(permission);
    }
}
