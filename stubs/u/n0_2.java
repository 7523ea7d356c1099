// Stand-in for CameraX's Preview use case (under R8's short name).
package u;

public final class n0_2 extends e1_2 {
    public Object surfaceProvider;

    public n0_2(w.k1_2 config) {
        super(1, config);
    }

    public void D(Object provider) {
        surfaceProvider = provider;
    }
}
