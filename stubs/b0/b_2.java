// Stand-in (compile-only) for CameraX's future callback listener (under R8's short name).
package b0;

public class b_2 implements Runnable {
    public b_2(e_2 future, Object callback) {
    }

    public void run() {
    }
}
