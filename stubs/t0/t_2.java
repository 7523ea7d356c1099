// Stand-in (compile-only) for CameraX's surface result consumer (under R8's short name).
package t0;

public class t_2 {
    public t_2(int kind, z0.i_2 completer) {
    }
}
