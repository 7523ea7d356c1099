// Stand-in for CameraX's CameraX instance (under R8's short name): it keeps the camera
// coordinator's operating mode R (0 unspecified, 1 single, 2 concurrent); a() gives the
// coordinator and a its mode holder, both this object here.
package u;

public final class s_2 {
    public int R;
    public final s_2 a = this;
    public java.util.concurrent.Executor d;

    public s_2 a() {
        return this;
    }
}
