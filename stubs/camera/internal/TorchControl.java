// Stand-in (compile-only) for CameraX's torch control.
package camera.internal;

public class TorchControl {
    public z0.i_2 torchCompleter;
    public boolean torchEnabled;
}
