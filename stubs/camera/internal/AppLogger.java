// Stand-in (compile-only) for CameraX's camera control that holds the session's capture callbacks.
package camera.internal;

public class AppLogger {
    public CallbackSet sessionCallback;
    public ListenerRegistry listenerRegistry;

    public static class CallbackSet {
        public Object listeners;
    }
}
