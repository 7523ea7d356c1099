// Stand-in for AppCompat's ActionBar (under R8's short name), over the framework action bar;
// it also carries the library's static precondition checks.
package a0;

import android.app.ActionBar;
import android.content.Context;

public class g_2 {
    public final ActionBar bar;

    public g_2(ActionBar bar) {
        this.bar = bar;
    }

    public final void a0(int icon) {
        bar.setHomeAsUpIndicator(icon);
    }

    public final void Z(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public final void c0() {
        bar.show();
    }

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
