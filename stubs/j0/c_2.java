// Stand-in for CameraX's video FallbackStrategy (under R8's short name).
package j0;

public class c_2 {
}
