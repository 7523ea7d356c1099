// Stand-in (compile-only) for CameraX's AndroidImageProxy (under R8's short name).
package u;

public class a_2 implements e0_2 {
    public a_2(android.media.Image image) {
    }
}
