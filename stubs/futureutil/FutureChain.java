// Stand-in (compile-only) for CameraX's Futures.
package futureutil;

public class FutureChain {
    public static void propagate(boolean cancel, future.ListenableTask task, futures.Completer completer, java.util.concurrent.Executor executor) {
    }
}
