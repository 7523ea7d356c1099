// Stand-in (compile-only) for CameraX's DynamicRange (under R8's short name).
package u;

public class u_2 {
    public int a;
    public int b;

    public boolean b() {
        return false;
    }
}
