// Stand-in (compile-only) for a CameraX camera control (under R8's short name).
package a0;

public class h_2 {
}
