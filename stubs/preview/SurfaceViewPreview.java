// Stand-in (compile-only) for CameraX's SurfaceViewImplementation.
package preview;

public class SurfaceViewPreview {
    public SurfaceCallback surfaceCallback;
    public android.view.SurfaceView surfaceView;
}
