// Stand-in (compile-only) for CameraX's capture session repository.
package camera.internal;

public class SessionRepository {
}
