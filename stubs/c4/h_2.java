// Stand-in (compile-only) for a CameraX async function (under R8's short name).
package c4;

public class h_2 {
    public h_2(int kind, Object value) {
    }
}
