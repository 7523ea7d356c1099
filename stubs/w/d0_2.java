// Stand-in (compile-only) for CameraX's capture request submitter (under R8's short name).
package w;

public class d0_2 {
    public void b(Object callback) {
    }
}
