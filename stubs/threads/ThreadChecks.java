// Stand-in (compile-only) for CameraX's thread checks.
package threads;

public class ThreadChecks {
    /**
     * Always false here, unlike CameraX, which checks the current thread's looper.
     */
    public static boolean isMainThread() {
        return false;
    }
}
