// Stand-in (compile-only) for CameraX's capture session state callback.
package session;

public class SessionStateCallback {
    public Object delegate;
}
