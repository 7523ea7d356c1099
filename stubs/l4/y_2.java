// Stand-in (compile-only) for CameraX's Logger (under R8's short name).
package l4;

public class y_2 {
    public static void r(String tag, String message) {
    }
}
