// Stand-in (compile-only) for CameraX's VideoCapture stream-update callback (under R8's short name).
package j0;

public class p0_2 {
    public p0_2(java.util.concurrent.atomic.AtomicBoolean done, z0.i_2 completer, w.p1_2 builder) {
    }
}
