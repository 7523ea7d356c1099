// Stand-in for CameraX's VideoCapture use case (under R8's short name).
package j0;

public final class s0_2 extends u.e1_2 {
    public static r0_2 z_3;

    public s0_2(k0.a_2 config) {
        super(2, config);
    }
}
