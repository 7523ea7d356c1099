// Stand-in (compile-only) for CameraX's SequentialExecutor.
package executor;

public class SequentialExecutor {
}
