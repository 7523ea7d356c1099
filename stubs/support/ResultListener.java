// Stand-in (compile-only) for CameraX's surface result listener.
package support;

public class ResultListener {
}
