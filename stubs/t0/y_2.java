// Stand-in (compile-only) for CameraX's TextureViewImplementation (under R8's short name).
package t0;

public class y_2 {
    public u.c1_2 h;
}
