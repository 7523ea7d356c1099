// Stand-in (compile-only) for CameraX's ImageProxy (under R8's short name).
package u;

public interface e0_2 {
}
