// Stand-in (compile-only) for CameraX's capture callback registry.
package camera.internal;

public class ListenerRegistry {
    public Object listeners;
    public Object executors;
}
