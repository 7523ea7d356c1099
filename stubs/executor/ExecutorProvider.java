// Stand-in (compile-only) for CameraX's CameraXExecutors.
package executor;

import java.util.concurrent.Executor;

public class ExecutorProvider {
    /**
     * Null here; CameraX returns a shared executor.
     */
    public static Executor ioExecutor() {
        return null;
    }

    public static Executor directExecutor() {
        return null;
    }
}
