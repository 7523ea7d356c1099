// Stand-in (compile-only) for CameraX's OperationCanceledException (under R8's short name).
package s2;

public class p_2 extends Exception {

    public p_2(String message) {
        super(message);
    }
}
