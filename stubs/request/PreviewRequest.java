// Stand-in (compile-only) for CameraX's SurfaceRequest.
package request;

public class PreviewRequest {
    public android.util.Size resolution;
    public futures.Completer completer;

    public void decline() {
    }
}
