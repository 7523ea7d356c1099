// Stand-in (compile-only) for CameraX's VideoCapture stream state (under R8's short name).
package j0;

public class r0_2 {
}
