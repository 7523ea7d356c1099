// Stand-in (compile-only) for CameraX's dynamic range profiles (under R8's short name).
package q;

public class b_2 {
    public java.util.Set c(u.u_2 range) {
        return null;
    }
}
