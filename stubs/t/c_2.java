// Stand-in (compile-only) for CameraX's Camera2 camera control (under R8's short name).
package t;

public class c_2 {
    public z0.i_2 g;
}
