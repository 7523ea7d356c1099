// Stand-in for CameraX's camera filter Identifier (under R8's short name).
package w;

public final class g_2 {
}
