// Stand-in (compile-only) for CameraX's TagBundle (under R8's short name).
package w;

public class y1_2 {
    public Object a(String key) {
        return null;
    }
}
