// Stand-in (compile-only) for CameraX's HandlerScheduledExecutorService.
package executor;

public class HandlerScheduledExecutor {
}
