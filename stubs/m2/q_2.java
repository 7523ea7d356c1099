// Stand-in (compile-only) for a CameraX future callback (under R8's short name).
package m2;

public class q_2 {
    public q_2(Object owner, z0.i_2 completer, u.s_2 cameraX, int kind) {
    }
}
