// Stand-in (compile-only) for a library's trace and handler helpers (under R8's short name).
package z;

public class h_2 {
    public static android.os.Handler r() {
        return null;
    }

    public static void c(String section) {
    }

    public static void l() {
    }
}
