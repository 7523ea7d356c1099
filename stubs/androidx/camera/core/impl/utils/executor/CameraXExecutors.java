// Stand-in (compile-only) for CameraX's executors.
package androidx.camera.core.impl.utils.executor;

public final class CameraXExecutors {
    public static a0.a_2 mainThreadExecutor() {
        // CameraX returns its main-thread executor, but this stub returns null.
        return null;
    }
}
