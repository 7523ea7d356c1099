// Stand-in (compile-only) for CameraX's ImmutableZoomState.
package state;

public class ImmutableZoomState {
    public ImmutableZoomState(float zoomRatio, float maxZoom, float minZoom, float linearZoom) {
    }
}
