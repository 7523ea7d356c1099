// Stand-in (compile-only) for CameraX's SurfaceViewImplementation surface callback.
package preview;

public class SurfaceCallback {
    public boolean skipRequest;
    public request.PreviewRequest request;
    public support.ResultListener listener;
    public android.util.Size targetSize;
    public boolean surfaceProvided;
    public SurfaceViewPreview owner;

    public void cancelPending() {
    }

    /**
     * Always false; CameraX returns true once it provides the surface.
     */
    public boolean tryProvideSurface() {
        return false;
    }
}
