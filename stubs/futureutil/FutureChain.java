// Stand-in (compile-only) for CameraX's Futures.
package futureutil;

public class FutureChain {
    /**
     * Empty here; CameraX passes the future's result to the completer.
     */
    public static void propagate(boolean cancel, com.google.common.util.concurrent.ListenableFuture task, futures.Completer completer, java.util.concurrent.Executor executor) {
    }
}
