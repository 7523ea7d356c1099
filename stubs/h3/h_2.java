// Stand-in (compile-only) for a library's collection checks (under R8's short name).
package h3;

public class h_2 {
    public static void l(String name, int value) {
    }

    public static int F(int oldCapacity, int minCapacity) {
        return 0;
    }
}
