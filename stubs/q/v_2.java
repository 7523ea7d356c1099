// Stand-in (compile-only) for CameraX's SessionConfig (under R8's short name).
package q;

public class v_2 {
}
