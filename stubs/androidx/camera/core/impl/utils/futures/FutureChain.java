// Stand-in (compile-only) for CameraX's FutureChain.
package androidx.camera.core.impl.utils.futures;

public class FutureChain {
    /**
     * Null here; CameraX wraps the future.
     */
    public static FutureChain b(Object future) {
        return null;
    }

    public FutureChain d(Object function, java.util.concurrent.Executor executor) {
        return null;
    }

    public void a(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
