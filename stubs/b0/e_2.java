// Stand-in (compile-only) for CameraX's FutureChain (under R8's short name).
package b0;

public class e_2 {
    public static e_2 b(Object future) {
        return null;
    }

    public e_2 d(Object function, java.util.concurrent.Executor executor) {
        return null;
    }

    public void a(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
