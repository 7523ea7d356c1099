// Stand-in (compile-only) for CameraX's still capture task.
package camera.internal;

public class CaptureTask {
    public static int mode;
}
