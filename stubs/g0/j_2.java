// Stand-in (compile-only) for CameraX's image processor request (under R8's short name).
package g0;

public class j_2 {
}
